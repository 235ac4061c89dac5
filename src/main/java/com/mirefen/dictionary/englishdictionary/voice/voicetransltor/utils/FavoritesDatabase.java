/*
 * Room database holding only the ModelClass table at schema version 1, reached through one shared
 * instance that hands out FavoritesDao.
 */
package com.mirefen.dictionary.englishdictionary.voice.voicetransltor.utils;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.mirefen.dictionary.englishdictionary.voice.voicetransltor.Pojo.ModelClass;

@Database(entities = {ModelClass.class}, version = 1, exportSchema = false)
public abstract class FavoritesDatabase extends RoomDatabase {

    public abstract FavoritesDao getFavoritesDao();

    private static FavoritesDatabase favoritesDatabase;

    // The first call builds the database file favorites_db with the given context; later calls
    // return that same instance and ignore their context. Queries may run on the main thread
    // because of allowMainThreadQueries.
    public static FavoritesDatabase getFavoritesDatabase(Context context) {
        if (favoritesDatabase == null)
            favoritesDatabase = Room.databaseBuilder(context, FavoritesDatabase.class, "favorites_db").
                    allowMainThreadQueries().build();

        return favoritesDatabase;
    }
}
