/*
 * Room data access for the myfavourites table: insert any number of ModelClass rows, read them
 * all, delete one, or clear the table.
 */
package com.mirefen.dictionary.englishdictionary.voice.voicetransltor.utils;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.mirefen.dictionary.englishdictionary.voice.voicetransltor.Pojo.ModelClass;

import java.util.List;

@Dao
public interface FavoritesDao {
    @Insert
    void insert(ModelClass... modelClass);

    @Query("select * from myfavourites")
    List<ModelClass> getAll();

    /**
     * Room matches the row to delete by its primary key, id.
     */
    @Delete
    void delete(ModelClass modelClass);

    @Query("delete from myfavourites")
    void deleteAll();
}
