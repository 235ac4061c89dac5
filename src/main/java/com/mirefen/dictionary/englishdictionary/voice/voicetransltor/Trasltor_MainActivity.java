/*
 * Runs the voice translator screen. Spoken or typed text goes through translate, which starts
 * adb_AsyncTranslate with the codes of the chosen language pair; the answer becomes a ModelClass
 * row appended to rows. One RecyclerViewAdapter shows either rows or favorites, switched by
 * showList, and callbacks from the adapter, the edit dialog and the drawer menu all turn positions
 * into rows through row(), which reads the list the adapter is showing. Favourites are kept in
 * Room through FavoritesDao, and the favorites list is refilled from the DAO after toggles, clears
 * and edits of stored rows. The session rows and the list choice survive recreation through the
 * saved state, and the reminder item flips a stored flag and schedules or cancels a weekly alarm.
 */
package com.mirefen.dictionary.englishdictionary.voice.voicetransltor;

import android.Manifest;
import android.app.AlarmManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.app.PendingIntent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirefen.dictionary.englishdictionary.Extra.cameragallery.adb_AsyncTranslate;
import com.mirefen.dictionary.englishdictionary.Extra.cameragallery.adb_ModelAns;
import com.mirefen.dictionary.englishdictionary.R;
import com.mirefen.dictionary.englishdictionary.voice.activity.HomeActivity;
import com.mirefen.dictionary.englishdictionary.voice.voicetransltor.Adapter.AdapterMenu;
import com.mirefen.dictionary.englishdictionary.voice.voicetransltor.Adapter.RecyclerViewAdapter;
import com.mirefen.dictionary.englishdictionary.voice.voicetransltor.Pojo.Languages;
import com.mirefen.dictionary.englishdictionary.voice.voicetransltor.Pojo.MenuItemModel;
import com.mirefen.dictionary.englishdictionary.voice.voicetransltor.Pojo.ModelClass;
import com.mirefen.dictionary.englishdictionary.voice.voicetransltor.utils.Constants;
import com.mirefen.dictionary.englishdictionary.voice.voicetransltor.utils.EditItemDialogFragment;
import com.mirefen.dictionary.englishdictionary.voice.voicetransltor.utils.FavoritesDao;
import com.mirefen.dictionary.englishdictionary.voice.voicetransltor.utils.FavoritesDatabase;
import com.mirefen.dictionary.englishdictionary.voice.voicetransltor.utils.IntroView;
import com.mirefen.dictionary.englishdictionary.voice.voicetransltor.utils.LanguagesHelper;
import com.mirefen.dictionary.englishdictionary.voice.voicetransltor.utils.PreferenceClass;
import com.mirefen.dictionary.englishdictionary.voice.voicetransltor.utils.WeeklyNotificationPrefs;
import com.mirefen.dictionary.englishdictionary.voice.voicetransltor.utils.WeeklyNotificationReciever;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import co.mobiwise.materialintro.animation.MaterialIntroListener;

/**
 * Voice translator: the user speaks (or types) in the input language, the text is translated into
 * the output language and added as a row. Rows can be opened, edited, spoken, copied, shared,
 * deleted and kept as favourites (Room). The menu shows the favourites, clears them, and turns the
 * weekly reminder on or off.
 */
public class Trasltor_MainActivity extends AppCompatActivity implements
        RecyclerViewAdapter.ControlsAdapterlistener, EditItemDialogFragment.ItemActionsListener,
        AdapterMenu.MenuItemClickListener {

    /**
     * Request code that onActivityResult matches to pick out the recogniser's answer.
     */
    public static final int REQUEST_SPEECH = 10;
    /**
     * Request code passed with the notification permission request in scheduleReminder.
     */
    public static final int REQUEST_NOTIFICATIONS = 12;
    /**
     * Fragment tag of the edit dialog; onCreate looks it up to give a restored dialog this
     * activity as its listener again.
     */
    public static final String EDIT_TAG = "edit_item";

    /** Menu rows, in the order AdapterMenu shows them. */
    public static final int MENU_FAVORITES = 0;
    public static final int MENU_CLEAR_FAVORITES = 1;
    /**
     * Also the index replaced in menuItems and refreshed in adapterMenu when the reminder flips,
     * so it must match the order of the menuItems.add calls in onCreate.
     */
    public static final int MENU_REMINDER = 2;

    /**
     * Bundle keys for the session rows and the list being shown, written in onSaveInstanceState
     * and read back in onCreate.
     */
    private static final String STATE_ROWS = "rows";
    private static final String STATE_SHOWING_FAVORITES = "showing_favorites";
    /**
     * One week in milliseconds: 86,400,000 × 7 = 604,800,000.
     */
    private static final long WEEK = AlarmManager.INTERVAL_DAY * 7;

    /**
     * Parsed entries of the languages file, held as Object and cast back by language(int).
     */
    List<Object> languages;
    /**
     * Indexes into languages and Constants.flags for the current pair; every change is also stored
     * through PreferenceClass.
     */
    int inputPosition, outputPosition;

    /** This session's translations, oldest first. */
    ArrayList<ModelClass> rows = new ArrayList<>();
    /** The stored favourites; one list, shared with the adapter, refilled in place. */
    ArrayList<ModelClass> favorites = new ArrayList<>();
    /**
     * True while the adapter shows favorites instead of rows; back and delete act differently when
     * it is set.
     */
    boolean showingFavorites;

    /**
     * The single adapter whose contents showList switches between rows and favorites.
     */
    RecyclerViewAdapter adapter;
    AdapterMenu adapterMenu;
    /**
     * Drawer entries, whose indexes must follow the MENU_ constants.
     */
    List<MenuItemModel> menuItems = new ArrayList<>();
    FavoritesDao favoritesDao;
    WeeklyNotificationPrefs notificationPrefs;
    /**
     * Created in onCreate and shut down in onDestroy; only speakText speaks through it.
     */
    TextToSpeech tts;
    /**
     * One dialog, handed to every translation task and dismissed in onDestroy.
     */
    ProgressDialog progressDialog;

    DrawerLayout drawer;
    RecyclerView recyclerView;
    TextView title, emptyView, nameInput, nameOutput;
    ImageView flagInput, flagOutput;
    EditText input;
    Button btnMic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voice_activity_translator);

        drawer = findViewById(R.id.voice_drawer);
        recyclerView = findViewById(R.id.voice_list);
        title = findViewById(R.id.voice_title);
        emptyView = findViewById(R.id.voice_empty);
        nameInput = findViewById(R.id.voice_name_input);
        nameOutput = findViewById(R.id.voice_name_output);
        flagInput = findViewById(R.id.voice_flag_input);
        flagOutput = findViewById(R.id.voice_flag_output);
        input = findViewById(R.id.voice_input);
        btnMic = findViewById(R.id.voice_btn_mic);

        // The stored positions index both this list and Constants.flags, so the two must be in the
        // same order.
        languages = new LanguagesHelper(this).getAndParseLanguaues();
        inputPosition = PreferenceClass.getInputLangPosition(this);
        outputPosition = PreferenceClass.getOutputLangPosition(this);
        showLanguages();

        // The DAO must exist before loadFavorites, which reads all stored favourites within that
        // call.
        favoritesDao = FavoritesDatabase.getFavoritesDatabase(this).getFavoritesDao();
        loadFavorites();
        // A restored list replaces the empty one before the adapter is built, because the adapter
        // is given this list object itself.
        if (savedInstanceState != null) {
            rows = (ArrayList<ModelClass>) savedInstanceState.getSerializable(STATE_ROWS);
            // Flag drawables are rebuilt from each row's stored resource ids, because Drawable
            // objects do not go through serialization.
            for (ModelClass row : rows) {
                setFlags(row);
            }
            showingFavorites = savedInstanceState.getBoolean(STATE_SHOWING_FAVORITES);
        }
        // The adapter receives both lists; showList then chooses which one it displays.
        adapter = new RecyclerViewAdapter(this, rows, this, favorites);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Applies the restored choice, so a rotation while favourites are shown keeps showing
        // them.
        showList(showingFavorites);

        // A restored edit dialog has lost its listener with the old activity.
        Fragment edit = getSupportFragmentManager().findFragmentByTag(EDIT_TAG);
        if (edit instanceof EditItemDialogFragment) {
            ((EditItemDialogFragment) edit).setListener(this);
        }

        // The prefs must exist before reminderMenuItem and scheduleReminder read the reminder
        // flag.
        notificationPrefs = new WeeklyNotificationPrefs(this);
        // Added in MENU_FAVORITES, MENU_CLEAR_FAVORITES, MENU_REMINDER order, so click positions
        // match the constants.
        menuItems.add(new MenuItemModel(getString(R.string.voice_favourites), R.drawable.heart_fill));
        menuItems.add(new MenuItemModel(getString(R.string.voice_clear_favourites), R.drawable.voice_ic_delete));
        menuItems.add(reminderMenuItem());
        adapterMenu = new AdapterMenu(menuItems, this);
        RecyclerView menu = findViewById(R.id.voice_menu);
        menu.setLayoutManager(new LinearLayoutManager(this));
        menu.setAdapter(adapterMenu);
        // Runs on every creation, so with the reminder on, the next alarm moves to a week from
        // now.
        scheduleReminder();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("wait...");
        // Back cannot dismiss it while a translation is running.
        progressDialog.setCancelable(false);

        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
            }
        });

        findViewById(R.id.voice_btn_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(GravityCompat.START);
            }
        });
        findViewById(R.id.voice_lang_input).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickLanguage(true);
            }
        });
        findViewById(R.id.voice_lang_output).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickLanguage(false);
            }
        });
        findViewById(R.id.voice_btn_swap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the pair and stores both positions, so the swap also holds after the
                // screen restarts.
                int temp = inputPosition;
                inputPosition = outputPosition;
                outputPosition = temp;
                PreferenceClass.setInputLangPosition(Trasltor_MainActivity.this, inputPosition);
                PreferenceClass.setOutputLangPosition(Trasltor_MainActivity.this, outputPosition);
                showLanguages();
            }
        });
        findViewById(R.id.voice_btn_translate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is trimmed first, so blank or whitespace-only input starts no translation.
                String text = input.getText().toString().trim();
                if (text.length() > 0) {
                    translate(text);
                }
            }
        });
        btnMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSpeech();
            }
        });

        showHints();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // rows is an ArrayList, and each ModelClass inside it must also be Serializable for this
        // bundle entry to be written.
        outState.putSerializable(STATE_ROWS, rows);
        outState.putBoolean(STATE_SHOWING_FAVORITES, showingFavorites);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the speech engine that was created in onCreate.
        tts.shutdown();
        progressDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the drawer, then leaves the favourites view, and only after that
        // returns to Home.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (showingFavorites) {
            showList(false);
        } else {
            // Home is started again explicitly, and then this screen finishes.
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        }
    }

    private Languages language(int position) {
        // The list holds Object, so each entry is cast back to Languages here; a position outside
        // the list throws.
        return (Languages) languages.get(position);
    }

    private void showLanguages() {
        // Flag and name come from the same index. For example, position 3 shows Constants.flags[3]
        // and the name of the fourth entry.
        flagInput.setImageResource(Constants.flags[inputPosition]);
        nameInput.setText(language(inputPosition).getName());
        flagOutput.setImageResource(Constants.flags[outputPosition]);
        nameOutput.setText(language(outputPosition).getName());
    }

    private void pickLanguage(final boolean forInput) {
        // The base ArrayAdapter would show each entry's toString, so getView overwrites the name
        // and sets the flag for that position.
        ArrayAdapter<Object> languageAdapter = new ArrayAdapter<Object>(this,
                R.layout.voice_item_language, R.id.voice_lang_name, languages) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((TextView) view.findViewById(R.id.voice_lang_name)).setText(language(position).getName());
                ((ImageView) view.findViewById(R.id.voice_lang_flag)).setImageResource(Constants.flags[position]);
                return view;
            }
        };
        new AlertDialog.Builder(this)
                .setTitle(forInput ? R.string.voice_pick_input : R.string.voice_pick_output)
                .setAdapter(languageAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (forInput) {
                            // which is the tapped row's index, the same index used for languages
                            // and flags.
                            inputPosition = which;
                            PreferenceClass.setInputLangPosition(Trasltor_MainActivity.this, which);
                        } else {
                            outputPosition = which;
                            PreferenceClass.setOutputLangPosition(Trasltor_MainActivity.this, which);
                        }
                        showLanguages();
                    }
                })
                .show();
    }

    private void startSpeech() {
        // Free-form speech in the input language, with a prompt that names that language.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, language(inputPosition).getSpeechCode());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.voice_speak_prompt, language(inputPosition).getName()));
        try {
            // The answer comes back in onActivityResult under REQUEST_SPEECH.
            startActivityForResult(intent, REQUEST_SPEECH);
        } catch (ActivityNotFoundException e) {
            // On a device with no speech recogniser, the user gets a toast instead of a crash.
            Toast.makeText(this, R.string.voice_no_recogniser, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The recogniser's top match is translated at once.
        if (requestCode == REQUEST_SPEECH && resultCode == RESULT_OK && data != null) {
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // EXTRA_RESULTS lists the best match first, so index 0 is the one translated.
            if (results != null && !results.isEmpty()) {
                translate(results.get(0));
            }
        }
    }

    /** Translates with the pair chosen now, and adds the answer as the newest row. */
    private void translate(final String text) {
        // The pair is copied now, so a language change made while the request runs does not
        // relabel this row.
        final int from = inputPosition;
        final int to = outputPosition;
        new adb_AsyncTranslate(progressDialog, language(from).getCode(), language(to).getCode(), text,
                new adb_AsyncTranslate.OnResponse() {
                    @Override
                    public void GetAns(adb_ModelAns modelAns, Boolean status) {
                        if (status) {
                            String translation = modelAns.getOp();
                            // strip the surrounding quote characters, as adb_TranslatePage does
                            if (translation.length() >= 3) {
                                translation = translation.substring(1, translation.length() - 1);
                            }
                            addRow(text, translation, from, to);
                        } else {
                            // A failure adds no row and leaves the typed text in the box.
                            Toast.makeText(Trasltor_MainActivity.this, R.string.voice_try_again, Toast.LENGTH_SHORT).show();
                        }
                    }
                }).execute();
    }

    /**
     * The row keeps display names, speech codes for TextToSpeech, and flag ids from which the
     * drawables can be rebuilt after a restore.
     */
    private void addRow(String text, String translation, int from, int to) {
        ModelClass row = new ModelClass();
        row.setTranslationFrom(text);
        row.setTranslationTo(translation);
        row.setLanguageFrom(language(from).getName());
        row.setLanguageTo(language(to).getName());
        row.setInputLangCode(language(from).getSpeechCode());
        row.setOutputLangCode(language(to).getSpeechCode());
        row.setInputDrawableResource(Constants.flags[from]);
        row.setOutputDrawableResource(Constants.flags[to]);
        setFlags(row);
        rows.add(row);
        // The box is cleared only once a translation has come back.
        input.setText("");
        // A new translation always switches to the session list, even from the favourites view.
        showList(false);
        // Scrolls to the new last row, at index rows.size() - 1.
        recyclerView.scrollToPosition(rows.size() - 1);
    }

    private void setFlags(ModelClass row) {
        row.setInputDrawable(ContextCompat.getDrawable(this, row.getInputDrawableResource()));
        row.setOutputDrawable(ContextCompat.getDrawable(this, row.getOutputDrawableResource()));
    }

    /** Shows this session's rows, or the favourites. */
    private void showList(boolean favoritesList) {
        showingFavorites = favoritesList;
        // Resets the adapter's current position, so no index from the previous list carries over
        // to the new one.
        adapter.currentPosition = -1;
        adapter.setListContent(favoritesList ? favorites : rows);
        adapter.notifyDataSetChanged();
        title.setText(favoritesList ? R.string.voice_favourites : R.string.voice_title);
        emptyView.setText(favoritesList ? R.string.voice_no_favourites : R.string.voice_empty);
        showEmpty();
    }

    private void showEmpty() {
        // Uses the adapter's count, so it reflects whichever list is being shown.
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void loadFavorites() {
        // Refilled in place rather than replaced, because the adapter holds this same list object.
        favorites.clear();
        for (ModelClass favorite : favoritesDao.getAll()) {
            // Stored rows also need their flag drawables rebuilt from their resource ids.
            setFlags(favorite);
            favorites.add(favorite);
        }
    }

    /** The row at a position of the list on screen, or null for NO_POSITION. */
    private ModelClass row(int position) {
        // RecyclerView.NO_POSITION is -1, so a negative position gives null and each caller
        // returns early.
        return position < 0 ? null : adapter.list_members.get(position);
    }

    private void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is only the clip's description; the copied text is the translated side.
        clipboard.setPrimaryClip(ClipData.newPlainText("translation", text));
        Toast.makeText(this, R.string.voice_copied, Toast.LENGTH_SHORT).show();
    }

    // Row actions (RecyclerViewAdapter.ControlsAdapterlistener)

    @Override
    public void copyText(View view, int adapterPosition) {
        ModelClass row = row(adapterPosition);
        if (row != null) {
            // Copies the translated text, not the source text.
            copy(row.getTranslationTo());
        }
    }

    @Override
    public void deleteitem(View view, int adapterPosition) {
        ModelClass row = row(adapterPosition);
        if (row == null) {
            return;
        }
        // In the favourites list, deleting a row deletes the favourite.
        if (showingFavorites) {
            // Only in the favourites view is the row removed from the database; in the session
            // list it is just dropped from the screen.
            favoritesDao.delete(row);
        }
        adapter.removeAt(adapterPosition);
        showEmpty();
    }

    @Override
    public void onCardTapped(int adapterPosition) {
        ModelClass row = row(adapterPosition);
        if (row == null) {
            return;
        }
        Bundle arguments = new Bundle();
        // The row and its position go into the arguments, so a recreated dialog still has them,
        // and its callbacks come back with that position.
        arguments.putSerializable(EditItemDialogFragment.ITEM_KEY, row);
        arguments.putInt(EditItemDialogFragment.ITEM_POSITION, adapterPosition);
        EditItemDialogFragment dialog = new EditItemDialogFragment();
        dialog.setArguments(arguments);
        // The listener is not part of the arguments, which is why onCreate sets it again on a
        // restored dialog.
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), EDIT_TAG);
    }

    /** The adapter asks for 96 when a row other than the first opens, so its buttons come into view. */
    @Override
    public void scrollToBottom(int distance) {
        // Scrolls vertically by the pixel distance the adapter passes.
        recyclerView.smoothScrollBy(0, distance);
    }

    @Override
    public void shareText(View view, int adapterPosition) {
        ModelClass row = row(adapterPosition);
        if (row == null) {
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, row.getTranslationTo());
        // A chooser lets the user pick the receiving app each time.
        startActivity(Intent.createChooser(share, getString(R.string.voice_share_with)));
    }

    /** Favourite on/off: a row equal to a stored favourite (same texts) removes it, else it is stored. */
    @Override
    public void addToFavorites(int adapterPosition) {
        ModelClass row = row(adapterPosition);
        if (row == null) {
            return;
        }
        // indexOf compares with ModelClass.equals, so a session row finds its stored match even
        // though the two are different objects.
        int stored = favorites.indexOf(row);
        if (stored >= 0) {
            // The stored instance is the one handed to the DAO, not the session row.
            favoritesDao.delete(favorites.get(stored));
            Toast.makeText(this, R.string.voice_removed_favourite, Toast.LENGTH_SHORT).show();
        } else {
            favoritesDao.insert(row);
            Toast.makeText(this, R.string.voice_added_favourite, Toast.LENGTH_SHORT).show();
        }
        // The list is reloaded in both branches so it matches the database, and
        // notifyDataSetChanged redraws every row against it.
        loadFavorites();
        adapter.notifyDataSetChanged();
        showEmpty();
    }

    @Override
    public void speakText(View view, int adapterPosition) {
        ModelClass row = row(adapterPosition);
        if (row == null) {
            return;
        }
        // A tag such as hi-IN picks the voice for the translated text.
        int result = tts.setLanguage(Locale.forLanguageTag(row.getOutputLangCode()));
        if (result == TextToSpeech.LANG_NOT_SUPPORTED || result == TextToSpeech.LANG_MISSING_DATA) {
            Toast.makeText(this, getString(R.string.voice_not_supported, row.getLanguageTo()), Toast.LENGTH_SHORT).show();
        }
        // QUEUE_FLUSH stops anything being spoken and starts this text; every row uses the same
        // utterance id.
        tts.speak(row.getTranslationTo(), TextToSpeech.QUEUE_FLUSH, null, "voice_row");
    }

    // Edit dialog actions (EditItemDialogFragment.ItemActionsListener)

    @Override
    public void copyContent(String text) {
        copy(text);
    }

    /** Replaces the row's translation; a favourite is stored again with the new text. */
    @Override
    public void saveItem(int position, String text) {
        // position comes from the dialog's arguments, set in onCardTapped.
        ModelClass row = row(position);
        // Looked up before the text changes, because the match is by content and the edited row
        // would no longer equal the stored one.
        int stored = favorites.indexOf(row);
        if (stored >= 0) {
            favoritesDao.delete(favorites.get(stored));
        }
        // Changes the row object the list holds, so the shown list has the new text without a
        // copy.
        row.setTranslationTo(text);
        if (stored >= 0) {
            // Stored again after the edit so that the database holds the new text, then reloaded
            // to match.
            favoritesDao.insert(row);
            loadFavorites();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteItem(int position) {
        // Takes the same path as the row's button; the view argument is not read there.
        deleteitem(null, position);
    }

    @Override
    public void shareContent(int position) {
        shareText(null, position);
    }

    // Menu (AdapterMenu.MenuItemClickListener)

    @Override
    public void menuItemClicked(int p) {
        // The drawer closes first, whichever item was chosen.
        drawer.closeDrawer(GravityCompat.START);
        if (p == MENU_FAVORITES) {
            showList(true);
        } else if (p == MENU_CLEAR_FAVORITES) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.voice_clear_favourites_ask)
                    .setPositiveButton(R.string.voice_clear, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Clears the table, then refills the list, now empty, and refreshes
                            // the rows and the empty text.
                            favoritesDao.deleteAll();
                            loadFavorites();
                            adapter.notifyDataSetChanged();
                            showEmpty();
                        }
                    })
                    .setNegativeButton(R.string.voice_cancel, null)
                    .show();
        } else if (p == MENU_REMINDER) {
            // Flips the stored flag, then rebuilds just this menu row and the alarm to match it.
            notificationPrefs.hSetNotificationState(!notificationPrefs.hGetNotificationState());
            menuItems.set(MENU_REMINDER, reminderMenuItem());
            adapterMenu.notifyItemChanged(MENU_REMINDER);
            scheduleReminder();
        }
    }

    private MenuItemModel reminderMenuItem() {
        return notificationPrefs.hGetNotificationState()
                ? new MenuItemModel(getString(R.string.voice_reminder_on), R.drawable.voice_ic_bell_on)
                : new MenuItemModel(getString(R.string.voice_reminder_off), R.drawable.voice_ic_bell_off);
    }

    /**
     * While the reminder is on, WeeklyNotificationReciever is due a week from now and every week
     * after; each opening of the translator moves it a week on again. Off cancels it.
     */
    private void scheduleReminder() {
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // The same request code 0 and the same intent each time give a PendingIntent that matches
        // the one already scheduled, so cancel or a new setRepeating acts on that alarm.
        // FLAG_IMMUTABLE is added only from API 23, where it exists.
        PendingIntent reminder = PendingIntent.getBroadcast(this, 0,
                new Intent(this, WeeklyNotificationReciever.class),
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
        if (notificationPrefs.hGetNotificationState()) {
            // The first alarm fires at now + 604,800,000 ms and then every WEEK; RTC_WAKEUP goes
            // by wall-clock time and wakes the device.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + WEEK, WEEK, reminder);
            // From Android 13, notifications need POST_NOTIFICATIONS granted at run time; it is
            // asked for only while the reminder is on and the permission is missing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_NOTIFICATIONS);
            }
        } else {
            // Cancels the alarm that matches the same PendingIntent.
            alarmManager.cancel(reminder);
        }
    }

    /** First-run hints: the text box, then the Speak button (each shown once). */
    private void showHints() {
        // One IntroView shows both hints; the second starts when the first one is clicked.
        final IntroView introView = new IntroView(this);
        // Each hint has its own id string, "voice_hint_type" here and "voice_hint_speak" below.
        introView.showIntro(input, getString(R.string.voice_hint_type), "voice_hint_type", true,
                new MaterialIntroListener() {
                    @Override
                    public void onUserClicked(String materialIntroViewId) {
                        // The listener is null because nothing follows the last hint.
                        introView.showIntro(btnMic, getString(R.string.voice_hint_speak), "voice_hint_speak", true, null);
                    }
                });
    }
}
