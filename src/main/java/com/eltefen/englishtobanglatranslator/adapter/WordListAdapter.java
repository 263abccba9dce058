/*
 * Backs a list view of dictionary entries, each a word with its meaning, and narrows them by
 * prefix as the user types. The full list stays in words, while visibleWords holds what the list
 * shows. getCount, getItem and getView all read visibleWords, and the filter swaps it and then
 * calls notifyDataSetChanged. Each row has copy, share and speak buttons. The speak button uses a
 * TextToSpeech engine that is created lazily and set to US English once it has initialised.
 */
package com.eltefen.englishtobanglatranslator.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.eltefen.englishtobanglatranslator.R;
import com.eltefen.englishtobanglatranslator.model.Word;
import com.eltefen.englishtobanglatranslator.utils.ClipboardHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WordListAdapter extends BaseAdapter implements Filterable {
    Context context;
    public List<Word> words;
    /**
     * Starts as the very same list object as words, so until a filter result arrives the rows
     * shown are exactly the full list.
     */
    private List<Word> visibleWords = null;
    /**
     * Static, so it is shared by every instance; each new adapter replaces it with an inflater
     * from its own context.
     */
    private static LayoutInflater inflater = null;
    private TextToSpeech textToSpeech;

    public WordListAdapter(List<Word> words, Context context) {
        super();
        this.words = words;
        // Only the reference is shared, so changes made to the passed list appear in the rows
        // until a filter result replaces visibleWords.
        visibleWords = words;
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return visibleWords.size();
    }

    @Override
    public Object getItem(int position) {
        return visibleWords.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position within visibleWords, so the same entry gets a different id once a
        // filter narrows the rows.
        return position;
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter with no state of its own; it always filters the full words
        // list, not the currently visible rows.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                // A null or empty constraint restores the whole list, and it does so by handing
                // back words itself rather than a copy.
                if (constraint != null && constraint.length() != 0) {
                    List<Word> filtered = new ArrayList<>();
                    // Both sides are uppercased, so matching ignores case; only prefixes count, so
                    // "ap" matches "Apple" but not "Grape".
                    String filterString = constraint.toString().toUpperCase();
                    for (Word word : words) {
                        if (word.word.toUpperCase().startsWith(filterString)) {
                            filtered.add(word);
                        }
                    }
                    filterResults.count = filtered.size();
                    filterResults.values = filtered;
                } else {
                    filterResults.count = words.size();
                    filterResults.values = words;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // This runs on the UI thread; swapping the list here and then notifying is what
                // makes the list redraw with the filtered rows.
                visibleWords = (ArrayList<Word>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so each call builds
        // new views and attaches new listeners.
        View rowView = inflater.inflate(R.layout.item_word_list, null);
        CardView cardmain;
        TextView title;
        ImageView img_copy;
        ImageView img_share;
        ImageView img_speak;
        TextView meaning;
        cardmain = rowView.findViewById(R.id.maincard);
        title = rowView.findViewById(R.id.title_txt);
        img_share = rowView.findViewById(R.id.img_share);
        img_copy = rowView.findViewById(R.id.img_copy);
        img_speak = rowView.findViewById(R.id.img_speak);
        meaning = rowView.findViewById(R.id.meaning);
        // One engine serves every row.
        if (textToSpeech == null) {
            // onInit runs later. It captures img_speak from the row being built when the engine
            // was created, so a successful start enables that row's button only.
            textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int initStatus) {

                    // if Initialization was successfull
                    if (initStatus == TextToSpeech.SUCCESS) {
                        // check if input language is available
                        int result = textToSpeech.setLanguage(Locale.US);
                        // setLanguage reports a status code; missing data or an unsupported locale
                        // is only logged, and the button state is left as it is.
                        if (result == TextToSpeech.LANG_MISSING_DATA
                                || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                            // print message that Language is unsupported
                            Log.e("TTS", "This Language is not supported");
                        } else {
                            // enable the button
                            img_speak.setEnabled(true);
                        }
                    } else {
                        Log.e("TTS", "Initilization Failed!");
                    }
                }
            });
        }
        title.setText(visibleWords.get(position).word);
        meaning.setText(visibleWords.get(position).meaning);
        // Rows alternate by position in visibleWords: 0 is white, 1 is colorBackground, 2 is white
        // again, so colours follow the filtered order.
        if (position % 2 == 0) {
            cardmain.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            cardmain.setCardBackgroundColor(context.getResources().getColor(R.color.colorBackground));
        }
        img_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(context.getString(R.string.url_shortner));
                // The copied text is the url_shortner string, a newline, then "word => meaning",
                // for example "cat => <meaning>" on the second line.
                String shareBody = uri + "\n" + visibleWords.get(position).word + " => " + visibleWords.get(position).meaning;
                ClipboardHelper.copyToClipboard(context, shareBody);
            }
        });

        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(context.getString(R.string.url_shortner));
                String shareBody = uri + "\n" + visibleWords.get(position).word + " => " + visibleWords.get(position).meaning;
                Intent share = new Intent(Intent.ACTION_SEND);

                // NEW_TASK lets the chooser start even when context is not an Activity, which
                // Android requires for starts from such contexts.
                share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                share.setType("text/plain");
                // The link alone goes in the subject; the body repeats it along with the word and
                // its meaning.
                share.putExtra(Intent.EXTRA_SUBJECT, uri);
                share.putExtra(Intent.EXTRA_TEXT, shareBody);
                context.startActivity(Intent.createChooser(share, "Share To.."));
            }
        });
        img_speak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // QUEUE_FLUSH drops any word still being spoken, so the most recent tap is heard
                // at once.
                textToSpeech.speak(visibleWords.get(position).word, TextToSpeech.QUEUE_FLUSH, null);
            }
        });
        return rowView;
    }
}
