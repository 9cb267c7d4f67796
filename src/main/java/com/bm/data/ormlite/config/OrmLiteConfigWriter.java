/*
 * Collects ormlite-annotated entity classes by scanning the working directory with
 * OrmLiteConfigUtil's findAnnotatedClasses, reached through reflection. It then writes the config
 * for exactly those classes into the raw resource folder below that directory. Every path is
 * relative to the process's working directory, so the tool must be started from the right place.
 */
package com.bm.data.ormlite.config;

import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class OrmLiteConfigWriter extends OrmLiteConfigUtil implements ConfigWriter {

    private File resolveRawDir(File base) {
        return new File(base, "beautifulMami/src/main/res/raw");
    }

    @Override
    public void generate(String configFileName) {

        File rootFile = new File("."); // 获取根目录
        try {
            List<Class<?>> classes = new ArrayList<Class<?>>();
            //找有注释的数据实体类
            for (Method m : OrmLiteConfigUtil.class.getDeclaredMethods()) {
                // The method is matched by name only, and setAccessible allows calling it although
                // it is not public.
                if (m.getName().equals("findAnnotatedClasses")) { // 找有注释的数据实体类
                    m.setAccessible(true);
                    m.invoke(OrmLiteConfigUtil.class, classes, rootFile, 0);
                }
            }
            // When no annotated class is found, no file is written.
            if (classes.size() == 0) {
                System.out.println("没有找到任何有注解的实体类-------------");
                return;
            }

            // Target file: the raw folder under the working directory plus the given name.
            File rawDir = new File(resolveRawDir(rootFile), configFileName);
            writeConfigFile(rawDir, classes.toArray(new Class[classes.size()]));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
