/*
 * Reads prebuilt content from a SQLite file shipped as the asset data.db. Each query opens the
 * database through `openOrCopyDatabase`, maps the cursor rows to `DataModel` objects, and closes
 * the cursor and the database before returning. On first use `openOrCopyDatabase` copies the asset
 * into the app's databases folder, then calls itself to open the copy. Nothing is cached, so every
 * query opens a fresh connection.
 */
package com.zenreria.zdzq.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.zenreria.zdzq.App;
import com.zenreria.zdzq.entity.DataModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DataDbHelper {

    public static List<DataModel> queryAll() {

        SQLiteDatabase db = new DataDbHelper().openOrCopyDatabase(App.getContext());
        Cursor cursor = db.rawQuery("select * from datamodel ", null);

        List<DataModel> list = new ArrayList<>();
        // An empty result makes `moveToFirst` false, so an empty list is returned.
        if (cursor.moveToFirst()) {//通过移动光标的方式来遍历结果集
            do {
                DataModel model = new DataModel();
                model.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                // The "image" column fills the model's img field.
                model.setImg(cursor.getString(cursor.getColumnIndex("image")));
                model.setContent(cursor.getString(cursor.getColumnIndex("content")));
                model.setType(cursor.getString(cursor.getColumnIndex("type")));
                list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return list;
    }

    public static List<DataModel> queryByType(String type) {

        SQLiteDatabase db = new DataDbHelper().openOrCopyDatabase(App.getContext());

        // `type` is bound as a parameter. `RANDOM()` reorders the rows on every call, so two calls
        // with the same type return the same rows in different order.
        Cursor cursor = db.rawQuery("select * from datamodel where type = ? order BY RANDOM()", new String[]{type});

        List<DataModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {//通过移动光标的方式来遍历结果集
            do {
                DataModel model = new DataModel();
                model.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                model.setImg(cursor.getString(cursor.getColumnIndex("image")));
                model.setContent(cursor.getString(cursor.getColumnIndex("content")));
                model.setType(cursor.getString(cursor.getColumnIndex("type")));
                list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return list;
    }

    public static List<DataModel> searchByTag(String tag) {
        SQLiteDatabase db = new DataDbHelper().openOrCopyDatabase(App.getContext());

        // Reads `staticmodel` rather than `datamodel`. The tag is wrapped in % so it matches
        // anywhere in type2; for example, "cat" matches "wildcat". A % or _ inside the tag also
        // acts as a wildcard. At most 50 rows come back.
        Cursor cursor = db.rawQuery("select * from staticmodel where type2 like ? limit 50", new String[]{"%" + tag + "%"});

        List<DataModel> list = new ArrayList<>();
        if (cursor.moveToFirst()) {//通过移动光标的方式来遍历结果集
            do {
                DataModel model = new DataModel();
                // Only img and title are filled, from smallpicture and tags; other `DataModel`
                // fields keep their defaults.
                model.setImg(cursor.getString(cursor.getColumnIndex("smallpicture")));
                model.setTitle(cursor.getString(cursor.getColumnIndex("tags")));
                list.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();

        return list;
    }

    /**
     * 打开数据库，不存在时先从 assets 拷贝
     *
     * @param context 上下文
     * @return 数据库，拷贝失败时为 null
     */
    public SQLiteDatabase openOrCopyDatabase(Context context) {
        // The databases folder path is built by hand from the package name.
        String pathStr = "/data/data/" + context.getPackageName() + "/databases";
        String dbpath = pathStr + "/data.db";

        File dbFile = new File(dbpath);
        // Only the file's existence is checked, so a file left by an interrupted copy is opened as
        // it is.
        if (dbFile.exists()) {//判断为是否存在数据库

            Log.i("test", "存在数据库");
            return SQLiteDatabase.openOrCreateDatabase(dbFile, null);//返回操作句柄
        } else {
            File pathFile = new File(pathStr);
            Log.i("test", "pathStr=" + pathFile);
            // The `mkdir` result is only logged. It is also false when the folder already exists,
            // which is harmless because the copy does not depend on it.
            boolean mkdir = pathFile.mkdir();
            Log.i("test", (mkdir ? "创建成功" : "创建失败"));
            try {
                InputStream is = context.getAssets().open("data.db");

                Log.i("test", is + "");
                OutputStream os = new FileOutputStream(dbFile);//创建data.db文件
                byte[] buffer = new byte[1024];
                int length;
                // Copies in 1024-byte chunks until `read` reports end of stream.
                while ((length = is.read(buffer)) > 0) {
                    os.write(buffer, 0, length);
                }
                //刷新并关闭流
                os.flush();
                os.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
                // On any I/O error the method returns null instead of a database.
                return null;
            }

        }
        // After a successful copy the file exists, so this second call takes the open branch and
        // does not recurse again.
        return openOrCopyDatabase(context);
    }
}
