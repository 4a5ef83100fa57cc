/*
 * Turns a list of Word entries into list rows: each row's four text views and one optional image
 * are filled from the Word at that position. When the list hands back an old row view, that view
 * is reused instead of inflating a new one.
 */
package com.talneza.app.duolar;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class WordAdapter extends ArrayAdapter<Word> {

    public WordAdapter(Activity context, int resource, ArrayList<Word> wordlar) {
        super(context, resource, wordlar);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A non-null convertView is a row that has scrolled out of view; reusing it skips
        // inflating list_item again, so every view below must be set on each call or it keeps the
        // old row's content.
        View listItemView = convertView;
        if (listItemView == null) {
            listItemView = LayoutInflater.from(getContext()).inflate(R.layout.list_item, parent, false);
        }

        // The item at this position in the list passed to the constructor; the getters below read
        // its fields unchanged.
        Word currentWord = getItem(position);

        TextView sarlavha = listItemView.findViewById(R.id.sarlavha);
        sarlavha.setText(currentWord.getDefaultTranslation());

        TextView arabYozuvidaTextView = listItemView.findViewById(R.id.arab_yozuvida);
        arabYozuvidaTextView.setText(currentWord.getArabicWord());

        TextView uzbekYozuvidaTextView = listItemView.findViewById(R.id.uzbek_yozuvida);
        uzbekYozuvidaTextView.setText(currentWord.getUzbekWord());

        TextView manosiTextView = listItemView.findViewById(R.id.manosi);
        manosiTextView.setText(currentWord.getManosi());

        ImageView imageView = listItemView.findViewById(R.id.image);
        if (currentWord.hasImage()) {
            imageView.setImageResource(currentWord.getImageResourceId());
            imageView.setVisibility(View.VISIBLE);
        } else {
            // GONE hides a picture left over from a reused row and also frees the space the image
            // would take.
            imageView.setVisibility(View.GONE);
        }

        return listItemView;
    }
}
