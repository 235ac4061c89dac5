package com.mirefen.dictionary.englishdictionary.voice.voicetransltor.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.voicetransltor.Pojo.ModelClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Translation history list. At most one row is expanded at a time.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {

    private final LayoutInflater inflater;

    public ControlsAdapterlistener onClickListener;

    /**
     * Index of the expanded row, or -1 when all rows are collapsed.
     */
    public int currentPosition = -1;
    public ArrayList<ModelClass> list_members;
    public Context context;//basic context
    public List<ModelClass> favoritesList;

    static {
        // Runs once when the class loads, so AppCompat views can use vector drawables from
        // resources on older platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public RecyclerViewAdapter(Context context, ArrayList<ModelClass> list, ControlsAdapterlistener onClickListener, List<ModelClass> favoritesList) {
        this.context = context;
        list_members = list;
        this.onClickListener = onClickListener;
        this.inflater = LayoutInflater.from(context);
        // favoritesList must not be null, because bind calls contains on it for every row.
        this.favoritesList = favoritesList; // initialize the favoritesList
    }

    public void setFavoritesList(List<ModelClass> favoritesList) {
        this.favoritesList = favoritesList;
        notifyDataSetChanged(); // Notify the adapter that the data has changed
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the custom item layout and create a view holder.
        return new MyViewHolder(inflater.inflate(R.layout.child_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Using position, sets the data in the views
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        // Returns the total number of rows
        return list_members.size();
    }

    public long getItemId(int position) { return position; }

    /**
     * Each position is its own view type, so a holder is only recycled for the same position and
     * every row gets its own holder.
     */
    @Override
    public int getItemViewType(int position) { return position; }

    public void removeAt(int position) {
        // Removes an item from the list
        list_members.remove(position);

        // Notify that an item has been removed
        notifyItemRemoved(position);
        // Rows after the removed one move down by one index, and bind reads everything by index,
        // so all remaining rows are rebound.
        notifyItemRangeChanged(0, list_members.size());
    }

    private void rightToLeftAnimate(View view) {
        // Set the animation of slide from right to left on the view
        TranslateAnimation rightToLeft = new TranslateAnimation(0, -view.getWidth(), 0, 0);
        rightToLeft.setDuration(500);
        rightToLeft.setFillAfter(true);

        // Start the slide from right to left animation on the view
        view.startAnimation(rightToLeft);

        // Hide the view
        view.setVisibility(View.GONE);
    }

    private void leftToRightAnimate(View view) {
        // The slide starts from the layout's current width. Before the first layout pass that
        // width is 0, and no movement is seen.
        LinearLayout hidden_view = view.findViewById(R.id.layout_buttons);

        // Set the animation of slide from left to right on the hidden layout
        TranslateAnimation leftToRight = new TranslateAnimation(-hidden_view.getWidth(), 0, 0, 0);

        // Show the hidden layout after adding the animation
        hidden_view.setVisibility(View.VISIBLE);
        leftToRight.setDuration(500);
        leftToRight.setFillAfter(true);

        // Start the slide from left to right animation on the hidden layout
        hidden_view.startAnimation(leftToRight);
    }

    // Slide up animation for RecyclerView items
    public void slideUp(View view) { view.setVisibility(View.VISIBLE);

        // Create a TranslateAnimation object moving the view up by its height back to its own position
        TranslateAnimation slideUp = new TranslateAnimation(0, 0, view.getHeight(), 0);

        // Set the duration of the animation
        slideUp.setDuration(500);

        // Set the animation to fill after ending
        slideUp.setFillAfter(true);

        // Start the slide up animation
        view.startAnimation(slideUp);
    }

    // Slide down animation for RecyclerView items
    public void slideDown(View view) {
        // Create a TranslateAnimation object moving the view down by its height
        TranslateAnimation slideDown = new TranslateAnimation(0, 0, 0, view.getHeight());

        // Set the duration of the animation
        slideDown.setDuration(500);

        // Set the animation to fill after ending
        slideDown.setFillAfter(true);

        // Start the slide down animation
        view.startAnimation(slideDown);
    }

    public void setListContent(ArrayList<ModelClass> members) {
        // The adapter keeps this list by reference, so later changes to it need their own notify
        // call.
        list_members = members;
        // The new list may differ in length, so every row is rebound.
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tv_input;
        private TextView tv_output;
        private TextView tv_languageinput;
        private TextView tv_languageoutput;
        private ImageView iv_flaginput;
        private ImageView iv_flagoutput;
        private AppCompatImageButton btn_dropdown;
        private LinearLayout layout_buttons;
        private AppCompatImageButton btnFavorite;
        private AppCompatImageButton ivMice;

        MyViewHolder(View itemView) {
            super(itemView);
            layout_buttons = itemView.findViewById(R.id.layout_buttons);

            tv_input = itemView.findViewById(R.id.tv_input);
            tv_output = itemView.findViewById(R.id.tv_output);
            tv_languageinput = itemView.findViewById(R.id.tv_languageinput);
            tv_languageoutput = itemView.findViewById(R.id.tv_languageoutput);
            iv_flaginput = itemView.findViewById(R.id.iv_flag_input);
            iv_flagoutput = itemView.findViewById(R.id.iv_flag_output);

            // For dropdown button functionality
            btn_dropdown = itemView.findViewById(R.id.btn_dropdown);
            View translatedTextContainer = itemView.findViewById(R.id.translated_text_container);

            // For edit button functionality
            AppCompatImageButton btnEdit = itemView.findViewById(R.id.btn_edit);

            // For favorite button functionality
            btnFavorite = itemView.findViewById(R.id.btn_favorite);

            // For speak button functionality
            ivMice = itemView.findViewById(R.id.iv_mice);

            // For copy button functionality
            AppCompatImageButton btnCopy = itemView.findViewById(R.id.iv_copy);

            // Delete button inside layout_buttons
            AppCompatImageButton btnDelete = itemView.findViewById(R.id.iv_delete);

            // for sharing text
            AppCompatImageButton ivShare = itemView.findViewById(R.id.iv_share);

            // Tapping the translated text does the same as the edit button.
            translatedTextContainer.setOnClickListener(this); // Set click listener to the whole layout


            btn_dropdown.setOnClickListener(new View.OnClickListener() {

                // Click listener for the dropdown button
                @Override
                public void onClick(View view) {
                    int scrollDistance = 0;
                    // Read before notifyDataSetChanged, after which it is NO_POSITION until the
                    // next layout.
                    int position = getAdapterPosition();

                    // Tapping the expanded row collapses it. Tapping any other row expands that
                    // row, and the previous one collapses.
                    if (currentPosition == position) {
                        currentPosition = -1;
                    } else {
                        currentPosition = position;
                        scrollDistance = 96;
                    }

                    // A full rebind is needed because the previously expanded row also has to
                    // collapse.
                    notifyDataSetChanged();
                    // Row 0 always asks for a scroll of 0. Other rows ask for 96 when expanding
                    // and 0 when collapsing.
                    onClickListener.scrollToBottom(position == 0 ? 0 : scrollDistance);
                }
            });

            // Edit button click listener
            btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickListener.onCardTapped(getAdapterPosition());
                }
            });

            // Favorite button click listener
            btnFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickListener.addToFavorites(getAdapterPosition());
                }
            });

            // Speak button click listener
            ivMice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickListener.speakText(view, getAdapterPosition());
                }
            });

            // Delete button click listener
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickListener.deleteitem(view, getAdapterPosition());
                    // Cleared after the listener runs, so the old index does not expand a
                    // different row if the list changes.
                    currentPosition = -1;
                }
            });

            // Share button click listener
            ivShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickListener.shareText(view, getAdapterPosition());
                }
            });

            // Copy button click listener
            btnCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickListener.copyText(view, getAdapterPosition());
                }
            });
        }


        @Override
        public void onClick(View v) {
            onClickListener.onCardTapped(getAdapterPosition());
        }

        public void bind(int listPosition) {
            ModelClass mc = list_members.get(listPosition);
            tv_input.setText(mc.getTranslationFrom());
            tv_output.setText(mc.getTranslationTo());
            iv_flaginput.setImageDrawable(mc.getInputDrawable());
            iv_flagoutput.setImageDrawable(mc.getOutputDrawable());
            tv_languageinput.setText(mc.getLanguageFrom());
            tv_languageoutput.setText(mc.getLanguageTo());

            // set favorite icon based on whether modelClass is in the list of favorites or not
            if (favoritesList.contains(mc)) {
                btnFavorite.setImageResource(R.drawable.heart_fill);
            } else {
                btnFavorite.setImageResource(R.drawable.heart_line);
            }

            // set speak icon
            ivMice.setImageResource(R.drawable.ic_sound_on);

            // Visibility and the arrow icon are set in both branches because a holder keeps the
            // state of its last bind.
            if (currentPosition == listPosition) {
                layout_buttons.setVisibility(View.VISIBLE);
                btn_dropdown.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_arrow_drop_down_black_24dp));

            } else {
                btn_dropdown.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_arrow_up_black_24dp));
                layout_buttons.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callbacks for row actions. Positions come from getAdapterPosition and can be NO_POSITION
     * (-1).
     */
    public interface ControlsAdapterlistener {
        void copyText(View view, int adapterPosition);
        void deleteitem(View view, int adapterPosition);
        void onCardTapped(int adapterPosition);
        void scrollToBottom(int distance);
        void shareText(View view, int adapterPosition);
        void addToFavorites(int adapterPosition);
        void speakText(View view, int adapterPosition);
    }
}
