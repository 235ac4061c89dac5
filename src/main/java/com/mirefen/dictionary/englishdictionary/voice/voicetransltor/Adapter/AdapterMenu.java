/*
 * Shows a list of menu entries, each row with a text label and an icon, and reports taps to a
 * caller-supplied listener. Rows are inflated from one layout and filled from listItems by
 * position. Each row gets a rounded-looking background according to where it sits: one style for
 * the first row, one for the last and one for all rows between.
 */
package com.mirefen.dictionary.englishdictionary.voice.voicetransltor.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.voicetransltor.Pojo.MenuItemModel;

import java.util.List;

public class AdapterMenu extends RecyclerView.Adapter<AdapterMenu.ViewHolder> {

    /**
     * Kept as the given reference, not copied; getItemCount and bind read it directly, so changes
     * made elsewhere only show after a notify call on this adapter.
     */
    public List<MenuItemModel> listItems;
    public MenuItemClickListener menuItemClickListener;

    public interface MenuItemClickListener
    {
        /**
         * p comes from getAdapterPosition at tap time, so it can be RecyclerView.NO_POSITION (-1)
         * if the tap lands while an adapter update is still pending.
         */
        void menuItemClicked(int p);
    }

    public AdapterMenu(List<MenuItemModel> listItems,
                       MenuItemClickListener menuItemClickListener) {
        this.listItems = listItems;
        this.menuItemClickListener = menuItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nav_menu,
                        parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder
    {
        private TextView textView;
        private ImageView imageView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.text_menu);
            imageView = itemView.findViewById(R.id.icon_menu);

            // Registered once per holder rather than in bind; the position is read when the tap
            // happens, so a recycled holder reports its current row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    menuItemClickListener.menuItemClicked(getAdapterPosition());
                }
            });
        }

        public void bind (int position)
        {
            textView.setText(listItems.get(position).getText());
            // The icon is set as the view background, not its image source.
            imageView.setBackgroundResource(listItems.get(position).getIconResource());
            // With three items, row 0 gets the top style, row 2 the bottom and row 1 the center. A
            // single item matches both first and last, and top wins because it is checked first.
            if (position == 0)
            {
                itemView.setBackgroundResource(R.drawable.top_menu_bg);
            }
            else if (position == listItems.size()-1)
            {
                itemView.setBackgroundResource(R.drawable.bottom_menu_bg);
            }
            else
            {
                itemView.setBackgroundResource(R.drawable.center_menu_bg);
            }
        }
    }
}
