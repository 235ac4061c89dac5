package com.mirefen.dictionary.englishdictionary.voice.wordbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirefen.dictionary.englishdictionary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WordBookTest {

    @Test
    public void topicRowShowsPictureEnglishAndHindiInTheirOwnViews() {
        CategoryWBDetailsActivity1 activity = Robolectric.buildActivity(CategoryWBDetailsActivity1.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.listViewSentence);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        assertEquals(46, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("Lion", ((TextView) row.itemView.findViewById(R.id.textViewEnglishVerb)).getText().toString());
        assertEquals("सिंह", ((TextView) row.itemView.findViewById(R.id.textViewSentenceMeaning)).getText().toString().trim());
        assertNotNull(((ImageView) row.itemView.findViewById(R.id.imageViewWB)).getDrawable());
    }

    @Test
    public void eachIndexTileOpensItsTopic() {
        Class<?>[] topics = {CategoryWBDetailsActivity.class, CategoryWBDetailsActivity1.class,
                CategoryWBDetailsActivity2.class, CategoryWBDetailsActivity3.class, CategoryWBDetailsActivity4.class,
                CategoryWBDetailsActivity5.class, CategoryWBDetailsActivity6.class, CategoryWBDetailsActivity7.class,
                CategoryWBDetailsActivity8.class, CategoryWBDetailsActivity9.class, CategoryWBDetailsActivity10.class,
                CategoryWBDetailsActivity11.class, CategoryWBDetailsActivity12.class};
        ContentFragmentWBIndex index = Robolectric.buildActivity(ContentFragmentWBIndex.class).setup().get();
        for (int i = 0; i < topics.length; i++) {
            int id = index.getResources().getIdentifier("android_custom_gridview_layout" + (i + 1), "id", index.getPackageName());
            index.findViewById(id).performClick();
            Intent started = shadowOf(index).getNextStartedActivity();
            assertEquals("tile " + (i + 1), topics[i].getName(), started.getComponent().getClassName());
        }
    }
}
