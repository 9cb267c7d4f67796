/*
 * Generic reflection-based SQLite access for entities stored one row per object, with subclasses
 * supplying table name, id column, id lookup and row-to-object mapping. Writes turn each non-null
 * public field into a column named by prefixing an underscore and store its value as text. Reads
 * either match such columns or run raw SQL, and every row goes back through readRow. Each method
 * fetches the database from the shared helper before use and keeps it in the database field.
 * insert first checks for an equal row, while update and id-based delete match on idColumn().
 */
package com.bm.data.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.bm.common.Debugger;
import com.bm.data.dao.api.Dao;
import com.bm.data.db.BeautifulMamiDbHelper;
import com.bm.data.db.DefaultDbHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class BaseDao<T> implements Dao<T> {
    private static final String TAG = "DefaultDao";

    protected DefaultDbHelper helper;
    /**
     * Last handle fetched from helper; every method that touches the database reassigns it first,
     * so none relies on an earlier call having set it.
     */
    protected SQLiteDatabase database;

    public BaseDao(Context context) {
        // Every DAO shares the helper from BeautifulMamiDbHelper; database is reopened per call from it.
        helper = BeautifulMamiDbHelper.initEntities(context);
    }

    protected abstract String tableName();

    protected abstract String idOf(T content);

    protected abstract T readRow(Cursor cursor);

    /**
     * Builds an AND of equality tests over the object's non-null public fields, skipping
     * serialVersionUID and, when byId is true, the id column. For fields name="a" and age=3 it
     * yields "_name=? And _age=?;" with args ["a", "3"]; field order follows getFields, and values
     * are passed in their string form.
     */
    protected WhereClause buildWhereFromObject(Object object, boolean byId) {
        WhereClause clause = new WhereClause();
        Field[] fields = object.getClass().getFields();
        StringBuffer selection = new StringBuffer();
        List<String> selectionArgs = new ArrayList<String>();
        for (Field field : fields) {
            String name = field.getName();
            String column = "_" + name;

            if (!name.equals("serialVersionUID")
                    && !(byId && idColumn().equalsIgnoreCase(column))) {

                try {
                    Object value = field.get(object);
                    if (value != null) {

                        Debugger.print("name:" + name + "  value:" + value);

                        selection.append(column + "=?").append(" And ");
                        selectionArgs.add(value + "");
                    }
                } catch (Exception e) {
                    // A field that cannot be read is logged and left out of the clause instead of
                    // aborting the build.
                    e.printStackTrace();
                }
            }
        }
        // Removes the trailing " And " by cutting everything after the last placeholder.
        selection.delete(
                selection.lastIndexOf(("?")) + 1,
                selection.length());

        selection.append(";");

        clause.selection = selection.toString();

        clause.selectionArgs =
                selectionArgs.toArray(new String[0]);
        return clause;
    }

    protected abstract String idColumn();

    /**
     * Joins each map entry as key=? with AND, the keys used as column names as given: {"_id": "7"}
     * gives "_id=?" with args ["7"]. Order follows the map's iteration, and args stay paired with
     * their keys because both are appended in the same pass.
     */
    public WhereClause buildWhere(Map<String, String> map) {
        WhereClause clause = new WhereClause();

        Iterator<String> keys = map.keySet().iterator();
        StringBuffer selection=new StringBuffer();
        List<String> selectionArgs=new ArrayList<String>();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = map.get(key);
            selection.append(key+"=?")
                      .append(" AND ");
            selectionArgs.add(value);                    
        }
        selection.delete(
                selection.lastIndexOf(("?")) + 1,
                selection.length());

        clause.selection=selection.toString();
        clause.selectionArgs = selectionArgs.toArray(new String[0]);

        return clause;
    }

    /**
     * Writes every non-null public field except the id column into the row whose id column equals
     * idOf(object); fields left null keep their stored values, and a null object writes nothing.
     */
    @Override
    public void update(T object) {
        if (object == null) {
            return;
        }

        database = helper.getWritableDatabase();

        Field[] fields = object.getClass().getFields();

        ContentValues cv = new ContentValues();

        for (Field field : fields) {
            String name = field.getName();
            String column = "_" + name;
            if (name != null
                    && !"serialVersionUID".equals(name)
                    && !idColumn().equalsIgnoreCase(column)) {
                try {
                    if (field.get(object) != null) {
                        cv.put(column,
                                field.get(object) + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        database.update(tableName(), cv, idColumn() + "=?", new String[]{
                idOf(object)
        });

    }

    /**
     * Inserts the object as one row unless a row already matches all its non-null non-id fields,
     * in which case nothing is written. The check and the insert run inside one transaction, which
     * is ended on both paths.
     */
    @Override
    public void insert(Object object) {
        if (object == null) {
            return;
        }
        database = helper.getWritableDatabase();
        database.beginTransaction();
        Class<?> clazz = object.getClass();
        WhereClause clause = buildWhereFromObject(object, true);

        Debugger.print("add-where:" + clause.selection);

        StringBuffer buffer = new StringBuffer();
        for (String arg : clause.selectionArgs) {
            buffer.append(arg + ",");
        }
        Debugger.print("add-args:" + buffer.toString());

        // skip the insert when an equal row already exists
        Cursor cursor = database.query(tableName(),
                null,
                clause.selection, clause.selectionArgs, null, null, null);
        // Ending the transaction here without marking it successful discards nothing, since no
        // write has happened yet.
        if (cursor.moveToNext()) {
            cursor.close();
            database.endTransaction();
            return;
        }

        Field[] fields = clazz.getFields();

        ContentValues cv = new ContentValues();

        // Unlike the duplicate check, the field matching idColumn() is included here when
        // non-null.
        for (Field field : fields) {
            String name = field.getName();
            if (name != null && !"serialVersionUID".equals(name)) {
                try {
                    Object value = field.get(object);
                    if (value != null) {
                        cv.put("_" + name, value + "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        database.insert(tableName(), null, cv);

        database.setTransactionSuccessful();
        database.endTransaction();
    }

    @Override
    public void deleteAll() {
        database = helper.getWritableDatabase();
        database.delete(tableName(), null, null);
    }

    /**
     * Deletes by id when idOf gives a non-empty value, otherwise by matching every non-null public
     * field; returns the number of rows removed, or 0 for a null object.
     */
    @Override
    public int delete(T object) {
        int count = 0;
        if (object == null) {
            return count;
        }
        database = helper.getWritableDatabase();
        //check id
        if (!TextUtils.isEmpty(idOf(object))) {
            count = database.delete(tableName(), idColumn() + "=?", new String[]{
                    idOf(object)
            });

            Debugger.log("根据ID进行删除", TAG);

        } else {
            //构造where条件
            WhereClause clause = buildWhereFromObject(object, false);
            count = database.delete(tableName(), clause.selection,
                    clause.selectionArgs);

            Debugger.log("根据字段匹配进行删除", TAG);
        }
        return count;
    }

    /**
     * A null or empty id deletes nothing and returns 0 without opening the database.
     */
    @Override
    public int deleteById(String id) {
        int count = 0;
        if (TextUtils.isEmpty(id)) {
            return count;
        }
        database = helper.getWritableDatabase();
        count = database.delete(tableName(), idColumn() + "=?", new String[]{
                id
        });
        return count;
    }

    @Override
    public List<T> queryByMap(HashMap<String, String> filterMap) {
        return findByMap(filterMap, null);
    }

    /**
     * Returns null, not an empty list, when filterMap is null; a null orderBy adds no ORDER BY.
     */
    public List<T> findByMap(HashMap<String, String> filterMap, String orderBy) {
        if (filterMap != null) {
            return queryByClause(buildWhere(filterMap), orderBy, null);
        }
        return null;
    }

    public List<T> queryByClause(WhereClause clause) {
        return queryByClause(clause, null, null);
    }

    /**
     * Returns null for a null clause, otherwise a list, possibly empty, of readRow results; limit
     * goes to SQLite as text such as "10".
     */
    public List<T> queryByClause(WhereClause clause, String orderBy, String limit) {
        List<T> list = null;
        if (clause != null) {
            database = helper.getWritableDatabase();
            Cursor cursor = database.query(
                    false,
                    tableName(), null,
                    clause.selection,
                    clause.selectionArgs,
                    null, null, orderBy, limit);
            list = new ArrayList<T>();
            while (cursor.moveToNext()) {
                list.add(readRow(cursor));
            }
            cursor.close();
        }

        return list;
    }

    /**
     * Looks up rows whose id column equals id through an equality map; returns the first row read,
     * or null when none match.
     */
    @Override
    public T getById(String id) {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put(idColumn(), id);
        List<T> list = queryByMap(map);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * The argument is run as a complete SQL statement, not appended to a WHERE.
     */
    @Override
    public List<T> queryByWhere(String where) {
        return query(where, null);
    }

    @Override
    public List<T> getAll() {
        return findAll();
    }

    /**
     * Runs any SQL with ? args and maps each result row through readRow, so the statement must
     * select the columns readRow looks up by name.
     */
    @Override
    public List<T> query(String sql, String[] selectionArgs) {
        database = helper.getWritableDatabase();
        ArrayList<T> list = new ArrayList<T>();
        Cursor cursor = database.rawQuery(sql, selectionArgs);
        Debugger.printLevel("BaseDao","数据量:"+cursor.getCount(),6);
        while (cursor.moveToNext()) {
            list.add(readRow(cursor));
        }

        cursor.close();
        return list;
    }

    /**
     * Reads every table row, in no set order, into a new list that is empty when the table is.
     */
    public ArrayList<T> findAll() {
        database = helper.getWritableDatabase();
        ArrayList<T> items = new ArrayList<T>();
        Cursor cursor = database.query(
                tableName(),
                null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            items.add(readRow(cursor));
        }
        cursor.close();
        return items;

    }


    /**
     * Selection string with ? placeholders and the argument array filling them in the same order.
     */
    public static class WhereClause {
        public String selection;

        public String[] selectionArgs;
    }

}
