/*
 * Dialog fragment that shows one saved item's translationTo text in an editable field and hands
 * each button press to an ItemActionsListener together with the item's position. The caller
 * supplies the item and position through the arguments under ITEM_KEY and ITEM_POSITION, and sets
 * the listener with setListener before the buttons are used. Without arguments the dialog opens
 * empty at position 0. Copy and save pass the edited text, while delete and share pass only the
 * position.
 */
package com.mirefen.dictionary.englishdictionary.voice.voicetransltor.utils;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;

import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.voicetransltor.Pojo.ModelClass;

public class EditItemDialogFragment extends DialogFragment {

    public static final String ITEM_KEY = "item";
    public static final String ITEM_POSITION = "position";


    /**
     * Taken unchanged from ITEM_POSITION (0 when the key is absent) and passed back to the
     * listener; this class never checks it against any list.
     */
    public int position;

    public EditText itemTextContainer;

    public ItemActionsListener listener;
    private AppCompatButton btnClose;

    private ImageButton btnCopy;
    private ImageButton btnSave, btnDelete;
    /**
     * Only translationTo is read from it, once, to fill the field; later edits stay in the
     * EditText and are never written back into this object.
     */
    private ModelClass item;
    private ImageButton btnShare;

    public void setListener(ItemActionsListener listener) {
        this.listener = listener;

}

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        dialog.setContentView(R.layout.dialog_edit);

        itemTextContainer = dialog.findViewById(R.id.edit_text);


        btnCopy = dialog.findViewById(R.id.btn_dialog_copy);
        btnSave = dialog.findViewById(R.id.btn_dialog_save);
        btnDelete = dialog.findViewById(R.id.btn_dialog_delete);
        btnShare = dialog.findViewById(R.id.btn_dialog_share);
        btnClose = dialog.findViewById(R.id.btn_dialog_close);


        // Listeners are attached before the arguments are read, which works because each handler
        // reads position and the field text only when clicked.
        setupClickListeners();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // When arguments exist they must hold a ModelClass under ITEM_KEY; a missing entry
            // leaves item null and the append below throws.
            item = (ModelClass) bundle.get(ITEM_KEY);
            position = bundle.getInt(ITEM_POSITION);
        } else {
            position = 0;
            item = new ModelClass();
            item.setTranslationTo("");
        }
        itemTextContainer.append(item.getTranslationTo());
        // The layout parameters are copied from the window and widened to full width with content
        // height. They are set after show(), so the already shown window takes that size.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.show();
        dialog.getWindow().setAttributes(lp);

        return dialog;
    }


    private void setupClickListeners() {
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (itemTextContainer.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "No Text Found", Toast.LENGTH_SHORT).show();

                } else {
                    if (listener != null) {
                        listener.copyContent(itemTextContainer.getText().toString());
                    }
                }


            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a completely empty field is refused, and the dialog stays open; text of
                // just spaces is passed on.
                if (itemTextContainer.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "No Text Found", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (listener != null) {
                        listener.saveItem(position, itemTextContainer.getText().toString());
                    }
                }
                // The dialog closes after a non-empty save even when no listener is set.
                if (getDialog() != null) {
                    if (getDialog().isShowing()) {
                        getDialog().dismiss();
                    }
                }

            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike copy and save, delete and share call the listener without a null check,
                // so setListener must have been called first; a fragment recreated by the system
                // starts with a null listener.
                listener.deleteItem(position);
                if (getDialog() != null) {
                    getDialog().dismiss();
                }

            }
        });
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                listener.shareContent(position);
                if (getDialog() != null) {
                    getDialog().dismiss();
                }


            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();


            }
        });


    }


    /**
     * Copy and save receive the current field text, which may differ from the item's stored text.
     * Delete and share receive only the position, so the implementer must find the item from that
     * index.
     */
    public interface ItemActionsListener {
        void copyContent(String text);

        void saveItem(int position, String text);

        void deleteItem(int position);

        void shareContent(int position);
    }
}
