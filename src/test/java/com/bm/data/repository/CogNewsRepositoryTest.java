/*
 * Checks that the news repository maps a page fetched from the test server, then answers the same
 * page from a disk cache file. The test works out that cache file from the data source's cogNews
 * method and the Page, and deletes it so the first fetch must reach the server. It then waits for
 * the file to be written, stops the server to prove the cache answers, and ages the file to prove
 * it expires. A fresh server is started before each test and stopped after it.
 */
package com.bm.data.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.bm.TestApp;
import com.bm.app.model.CogNewsModel;
import com.bm.data.datasource.ICogNewsDataSource;
import com.bm.data.datasource.disk.CacheKeys;
import com.bm.data.entity.UniResult;
import com.bm.data.entity.ui.Page;
import com.bm.presentation.Util.DiskFileService;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** Pregnancy news: a page from the server arrives mapped, and the disk cache serves it again for five minutes. */
@RunWith(RobolectricTestRunner.class)
public class CogNewsRepositoryTest {
    private AppServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Asserts that the page holds three items and that every field of the first one matches what
     * the test server sends. It runs on both the server answer and the cache answer, so both must
     * map the same way.
     */
    private static void assertFirstArticle(UniResult<CogNewsModel> page) {
        assertEquals(3, page.data.size());
        CogNewsModel news = page.data.get(0);
        assertEquals("1", news.id);
        assertEquals("孕早期饮食要点", news.title);
        assertEquals("孕早期应该怎么吃", news.summary);
        assertEquals("多吃新鲜蔬菜水果，补充叶酸。", news.content);
        assertEquals("编辑部", news.author);
        assertEquals("2025-01-03 10:00:00", news.publishTime);
        assertEquals("1", news.sendObject);
        assertEquals("/news/1.html", news.urlContent);
        assertEquals("/news/1.png", news.urlImage);
    }

    @Test
    public void aPageArrivesMappedAndComesFromTheCacheForFiveMinutes() throws Exception {
        // This same Page object feeds the cache key below, so the file found there is the one the
        // repository writes for this request.
        Page page = new Page(1, 10);
        File cached = new DiskFileService().getCacheFile(
                CacheKeys.buildKey(ICogNewsDataSource.class.getMethod("cogNews", Page.class), page));
        // Removes any file an earlier run left behind; otherwise the first fetch could come from
        // disk and the server path would go unchecked.
        cached.delete();
        CogNewsRepository news = ContextRepository.create(RuntimeEnvironment.getApplication());
        assertFirstArticle(news.fetchCogNews(page).toBlocking().first());
        // The cache file may be written after the first result is emitted, so the test polls until
        // it has content before stopping the server.
        assertTrue(TestApp.runUntil(() -> cached.length() > 0));

        // With the server gone the page still comes, from the cache; past five minutes the server is asked again.
        server.stop();
        assertFirstArticle(news.fetchCogNews(page).toBlocking().first());
        // Backdates the file by six minutes, past the five-minute limit, so the next fetch skips
        // the cache and fails with the server stopped.
        cached.setLastModified(System.currentTimeMillis() - 6 * 60 * 1000L);
        assertThrows(RuntimeException.class, () -> news.fetchCogNews(page).toBlocking().first());
    }
}
