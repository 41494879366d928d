/*
 * Serves riddles by id or kind, and game models as a list, by id or by title search. The data
 * comes from a database file that openDatabase copies out of the app's assets when it is absent.
 * Riddle rows are read by column position and game-model rows by column name.
 */
package he.chu.yang.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import he.chu.yang.App;
import he.chu.yang.ad.TextDecoder;
import he.chu.yang.entity.DataModel;
import he.chu.yang.entity.Riddle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads the bundled riddle and game-model SQLite database; each static query opens the database
 * anew through openDatabase, closes it again and returns rows as entity objects.
 */
public class DataRepository {

    /**
     * Returns the first row whose riddleId matches, or null when none does. Columns 0 to 4 are
     * read as id, description, key, kind and remark, and in this method only the description
     * passes through TextDecoder.decode.
     */
    public static Riddle getRiddleById(int riddleId) {
        DataRepository dataRepository = new DataRepository();
        SQLiteDatabase db = dataRepository.openDatabase(App.getInstance());
        Cursor cursor = db.query("riddle", null, "riddleId=?", new String[] {String.valueOf(riddleId)}, null, null, null);
        Riddle riddle = new Riddle();
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            riddle.setRiddleId(Integer.parseInt(cursor.getString(0)));
            riddle.setRiddleDes(TextDecoder.decode(cursor.getString(1)));
            riddle.setRiddleKey(cursor.getString(2));
            riddle.setRiddleKind(cursor.getString(3));
            riddle.setRiddleRemark(cursor.getString(4));
            if (!cursor.isClosed()) {
                cursor.close();
            }
            db.close();
            return riddle;
        }
        cursor.close();
        db.close();
        return null;
    }

    /**
     * An empty kind selects every riddle and any other value filters on riddleKind. A query with
     * no rows returns null rather than an empty list, so callers must check for null.
     */
    public static List<Riddle> getRiddlesByKind(String kind) {
        List<Riddle> riddles = new ArrayList<>();
        DataRepository dataRepository = new DataRepository();
        System.out.println("=====kind===="+kind);
        SQLiteDatabase db = dataRepository.openDatabase(App.getInstance());
        Cursor cursor = null;
        if(!"".equals(kind)) {
            cursor = db.query("riddle", null, "riddleKind=?", new String[]{String.valueOf(kind)}, null, null, null);
        }else{
            cursor = db.query("riddle", null, null, null, null, null, null);
        }
        if (cursor.getCount() > 0) {
            // The cursor starts before the first row and steps once per counted row, so for 3 rows
            // it visits positions 0, 1 and 2.
            for(int i=0;i<cursor.getCount();i++){
                cursor.moveToNext();
                Riddle riddle = new Riddle();
                riddle.setRiddleId(Integer.parseInt(cursor.getString(0)));
                riddle.setRiddleDes(cursor.getString(1));
                riddle.setRiddleKey(cursor.getString(2));
                riddle.setRiddleKind(cursor.getString(3));
                riddle.setRiddleRemark(cursor.getString(4));
                riddles.add(riddle);
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
            db.close();
            return riddles;
        }
        cursor.close();
        db.close();
        return null;
    }

    /**
     * Reads game models with the highest id first and maps each row by column name. An empty table
     * gives an empty list, not null.
     */
    public static List<DataModel> getGameModels(){
        DataRepository dataRepository = new DataRepository();
        SQLiteDatabase db = dataRepository.openDatabase(App.getInstance());
        Cursor cursor = db.rawQuery("select * from gamemodel order by id desc", null);
        List<DataModel> models = new ArrayList<>();
        if(cursor.moveToFirst()) {
            do {
                // The size check runs before adding, so the list reaches 21 before it trips; with
                // 21 rows or fewer the order stays id-descending.
                if(models.size()>20){
                    // With more rows, say 30, reading stops at the 21 highest ids, and those 21
                    // are returned in random order.
                    Collections.shuffle(models);
                    cursor.close();
                    db.close();
                return models;
            }
            DataModel model = new DataModel();
            model.setId(cursor.getLong(cursor.getColumnIndex("id")));
            model.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            model.setImg(cursor.getString(cursor.getColumnIndex("image")));
            model.setContent(cursor.getString(cursor.getColumnIndex("content")));
            model.setDes(cursor.getString(cursor.getColumnIndex("des")));
            model.setType(cursor.getString(cursor.getColumnIndex("type")));
            models.add(model);
        } while (cursor.moveToNext());
    }
        cursor.close();
        db.close();
        return models;
}

    /**
     * The id is compared as text with LIKE and no wildcards, so it matches rows whose id equals
     * it. Each matching row overwrites the same object, so the last one wins. No match returns a
     * freshly constructed DataModel rather than null.
     */
    public static DataModel getGameModelById(long id){



        DataRepository dataRepository = new DataRepository();
        SQLiteDatabase db = dataRepository.openDatabase(App.getInstance());
        Cursor cursor = db.rawQuery("select * from gamemodel where id like ?", new String[]{id+""});
        DataModel model = new DataModel();
        if(cursor.moveToFirst()) {
            do {
                model.setId(cursor.getLong(cursor.getColumnIndex("id")));
            model.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            model.setImg(cursor.getString(cursor.getColumnIndex("image")));
            model.setContent(cursor.getString(cursor.getColumnIndex("content")));
            model.setDes(cursor.getString(cursor.getColumnIndex("des")));
            model.setType(cursor.getString(cursor.getColumnIndex("type")));

        } while (cursor.moveToNext());
    }
        cursor.close();
        db.close();
        return model;
}

    /**
     * The key is wrapped in % on both sides, so key "war" matches any title containing it. An
     * empty key matches every non-null title, and % or _ inside the key act as wildcards. Nothing
     * matching gives an empty list.
     */
    public static List<DataModel> searchGameModels(String key){
        DataRepository dataRepository = new DataRepository();
        SQLiteDatabase db = dataRepository.openDatabase(App.getInstance());
        Cursor cursor = db.rawQuery("select * from gamemodel where title like ?", new String[]{"%" + key + "%"});
        List<DataModel> models = new ArrayList<>();
        if(cursor.moveToFirst()) {
            do {
                DataModel model = new DataModel();
            model.setId(cursor.getLong(cursor.getColumnIndex("id")));
            model.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            model.setImg(cursor.getString(cursor.getColumnIndex("image")));
            model.setContent(cursor.getString(cursor.getColumnIndex("content")));
            model.setDes(cursor.getString(cursor.getColumnIndex("des")));
            model.setType(cursor.getString(cursor.getColumnIndex("type")));
            models.add(model);
        } while (cursor.moveToNext());
    }
        cursor.close();
        db.close();
        return models;
}
    /**
     * Returns a handle on databases/data.db in the app's private data directory. When that file is
     * absent, it first copies the bundled asset data.db there and then calls itself once more to
     * open the copy. Returns null if the copy fails.
     */
    public SQLiteDatabase openDatabase(Context context)
    {
        String pathStr ="/data/data/"+context.getPackageName()+"/databases";

        String filePathStr = pathStr+"/data.db";
        File file = new File(filePathStr);
        if(file.exists())
        {
            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(file,null);
        }
        File pathFile = new File(pathStr);
        Log.i("test", "pathStr="+pathFile);
        // mkdir also returns false when the directory already exists, and the result is only
        // logged, so the copy is attempted either way.
        boolean canWrite = pathFile.mkdir();
        Log.i("test", (canWrite?"创建成功":"创建失败"));

        {
            try (InputStream is = context.getAssets().open("data.db");
                 FileOutputStream fos = new FileOutputStream(file)) {
                Log.i("test", ""+is);
                // The asset is streamed in 1024-byte chunks, and read returns -1 at the end, which
                // stops the loop.
                byte[] buffer = new byte[1024];
                int count = 0;
                while((count = is.read(buffer))>0)
                {
                    fos.write(buffer, 0, count);
                }
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
                // A partial copy is removed, so the next call copies again.
                file.delete();
                return null;

            }
        }
        // After a successful copy the file exists, so this second call takes the early open branch
        // and does not copy again.
        return openDatabase(context);
    }
}
