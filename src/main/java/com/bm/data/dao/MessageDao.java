/*
 * Keeps FriendshipMessage rows in a table named after the class, sending all writes through a
 * ContentResolver at CONTENT_URI. Reads still go straight to the database through BaseDao's query
 * methods. insert is an upsert keyed on receiver uid, sender uid and type: an existing match takes
 * the new content under its own id, otherwise a full row including _id is inserted. update,
 * deleteAll, delete and deleteById are all redirected to the resolver.
 */
package com.bm.data.dao;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bm.data.entity.FriendshipMessage;

import java.util.HashMap;
import java.util.List;

public class MessageDao extends BaseDao<FriendshipMessage> {
    /**
     * Its last path segment is the same name tableName() returns, "Table_FriendshipMessage".
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.bm.provider.friendshipmessage/Table_"
            + FriendshipMessage.class.getSimpleName());
    private ContentResolver resolver;

    public MessageDao(Context context) {
        super(context);
        // Taken here because every write method below depends on it.
        resolver=context.getContentResolver();
    }

    @Override
    protected String tableName() {
        return "Table_"+
                FriendshipMessage.class.getSimpleName();
    }

    @Override
    protected FriendshipMessage readRow(Cursor cursor) {
        return readMessage(cursor);
    }

    @Override
    protected String idOf(FriendshipMessage content) {
        return idOfMessage(content);
    }

    @Override
    protected String idColumn() {
        return "_id";
    }

    /**
     * Reads every column, _type and _isReaded included, as a string.
     */
    protected FriendshipMessage readMessage(Cursor cursor) {
        FriendshipMessage srm=new FriendshipMessage();
        srm.setId(cursor.getString(cursor.getColumnIndex(idColumn())));
        srm.setType(cursor.getString(cursor.getColumnIndex("_type")));
        srm.setMessage(cursor.getString(cursor.getColumnIndex("_message")));
        srm.setFrom(cursor.getString(cursor.getColumnIndex("_from")));
        srm.setTo(cursor.getString(cursor.getColumnIndex("_to")));
        srm.setFromuid(cursor.getString(cursor.getColumnIndex("_fromuid")));
        srm.setTouid(cursor.getString(cursor.getColumnIndex("_touid")));
        srm.setRealname(cursor.getString(cursor.getColumnIndex("_realname")));
        srm.setHead(cursor.getString(cursor.getColumnIndex("_head")));
        srm.setIsReaded(cursor.getString(cursor.getColumnIndex("_isReaded")));

        return srm;
    }

    protected String idOfMessage(FriendshipMessage message) {
        return message.getId();
    }

    /**
     * Replaces BaseDao's reflection update: only the nine columns set in updateRow are written, in
     * the row matched by id.
     */
    @Override
    public void update(FriendshipMessage object) {
        FriendshipMessage message=object;

        updateRow(message);
    }

    // updates the existing message of the same sender, receiver and type, otherwise inserts it
    @Override
    public void insert(Object object) {
        FriendshipMessage message=(FriendshipMessage)object;
        HashMap<String,String> filterMap=new HashMap<String, String>();
        filterMap.put("_touid",message.getTouid());
        filterMap.put("_fromuid",message.getFromuid());
        // Type is turned into text to fit the string-valued filter map, so type 2 becomes "2".
        filterMap.put("_type",message.getType()+"");
        List<FriendshipMessage> list= queryByMap(filterMap);
        if(list!=null&&list.size()>0){
            // Reusing the stored id makes updateRow overwrite that row instead of adding a second
            // one for the same uids and type.
            message.setId(list.get(0).getId());
            updateRow(message);
        }else{
            insertRow(message);
        }
    }

    /**
     * Writes all ten columns, _id included, so the caller's id is kept.
     */
    private void insertRow(FriendshipMessage message){

        ContentValues values=new ContentValues();
        values.put("_id", message.getId());
        values.put("_type", message.getType());
        values.put("_message", message.getMessage());
        values.put("_from", message.getFrom());
        values.put("_to", message.getTo());
        values.put("_fromuid", message.getFromuid());
        values.put("_touid", message.getTouid());
        values.put("_realname", message.getRealname());
        values.put("_head", message.getHead());
        values.put("_isReaded", message.getIsReaded());
        resolver.insert(CONTENT_URI,values);
    }

    @Override
    public void deleteAll() {
        resolver.delete(CONTENT_URI, null, null);
    }

    /**
     * Deletes by id when present, otherwise by matching every non-null public field, like
     * BaseDao.delete but through the resolver.
     */
    @Override
    public int delete(FriendshipMessage object) {
        int count=0;
        FriendshipMessage message=object;
        if(!TextUtils.isEmpty(message.getId())){
            count=resolver.delete(CONTENT_URI, idColumn()+"=?", new String[]{message.getId()});
        }else{
            WhereClause where=buildWhereFromObject(message,false);
            count=resolver.delete(CONTENT_URI, where.selection, where.selectionArgs);
        }
        return count;
    }

    @Override
    public int deleteById(String id) {
        int count=0;
        count=resolver.delete(CONTENT_URI, idColumn()+"=?", new String[]{id});
        return count;
    }

    /**
     * Rewrites the nine content columns of the row whose _id equals the message's id; _id is left
     * out of the values because it is the match key.
     */
    public void updateRow(FriendshipMessage message){
        ContentValues values=new ContentValues();
        values.put("_type", message.getType());
        values.put("_message", message.getMessage());
        values.put("_from", message.getFrom());
        values.put("_to", message.getTo());
        values.put("_fromuid", message.getFromuid());
        values.put("_touid", message.getTouid());
        values.put("_realname", message.getRealname());
        values.put("_head", message.getHead());
        values.put("_isReaded", message.getIsReaded());
        resolver.update(CONTENT_URI, values, idColumn()+"=?", new String[]{message.getId()});
    }

}
