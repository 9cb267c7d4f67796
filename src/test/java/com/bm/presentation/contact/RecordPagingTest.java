/*
 * Checks the page index that the heart rate and weight list presenters compute from a load-more
 * flag and the number of records already shown, and the page size their pages carry.
 */
package com.bm.presentation.contact;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Record lists load 20 a page: more loads the page after those shown, a refresh the first. */
public class RecordPagingTest {

    @Test
    public void nextPageFollowsTheRecordsShown() {
        // When loading more, the index is the shown count split into pages of 20, rounded up, plus
        // one: 0 gives 1, 20 gives 2, 40 gives 3. A refresh gives 1 even with 40 shown.
        assertEquals(1, (int) HeartRateListPresenter.computePageIndex(true, 0));
        assertEquals(2, (int) HeartRateListPresenter.computePageIndex(true, 20));
        assertEquals(3, (int) WeightListPresenter.computePageIndex(true, 40));
        assertEquals(1, (int) WeightListPresenter.computePageIndex(false, 40));
        assertEquals(20, HeartRateListPresenter.createPage(3).pageSize);
    }

    @Test
    public void aPartPageShownCountsAsAPage() {
        // 25 shown fills one page and part of a second, which still counts as two, so more loads
        // page 3; 45 shown counts as three pages and gives 4.
        assertEquals(3, (int) HeartRateListPresenter.computePageIndex(true, 25));
        assertEquals(4, (int) WeightListPresenter.computePageIndex(true, 45));
    }
}
