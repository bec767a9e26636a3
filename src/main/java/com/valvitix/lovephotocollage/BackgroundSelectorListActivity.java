/*
 * Shows background thumbnails in a grid and hands the tapped cell's position back to the calling
 * activity as the "res" extra, then closes. onCreate builds the list, wraps it in ImageAdapter and
 * registers the activity as the grid's click listener; onItemClick then reports the chosen index.
 * The adapter only maps positions to drawable ids, so the caller must read "res" against the same
 * catalogue order.
 */
package com.valvitix.lovephotocollage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import unnamed.AppConfig;

public class BackgroundSelectorListActivity extends Activity implements AdapterView.OnItemClickListener {
    TextView titleView;
    private GridView gridView;
    private List<Integer> items;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_frame_selector);

        gridView = (GridView) findViewById(R.id.gv);

        // The title uses the app font loaded from assets. The layout is the one the frame pickers
        // also use, so only the title text differs here.
        Typeface typeface = Typeface.createFromAsset(getAssets(), AppConfig.fontPath);
        titleView = (TextView) findViewById(R.id.SelectFrame);
        titleView.setTypeface(typeface);
        titleView.setText(R.string.SelectBackground);

        gridView.setOnItemClickListener(this);

        // Cells follow this list's order, and that order is the index sent back in "res". Adding
        // or reordering entries changes what each returned number means. It is the texture
        // picker's catalogue, so a position names the same drawable in both pickers.
        items = TextureListActivity.textureCatalogue();

        gridView.setAdapter(new ImageAdapter(this, items));
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The launching intent is reused, so any extras the caller put in come back alongside
        // "res"; tapping the fifth cell, for example, returns res=4.
        Intent intent = getIntent();
        intent.putExtra("res", position);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Adapter over a list of drawable ids. It keeps the list it is given rather than a copy, so
     * its count follows that list.
     */
    static class ImageAdapter extends BaseAdapter {
        private Context context;
        private List<Integer> items;

        @Override
        public Object getItem(int position) {
            return getDrawableId(position);
        }

        public ImageAdapter(Context context, List<Integer> drawableIds) {
            this.context = context;
            this.items = drawableIds;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        public Integer getDrawableId(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_stickers, null);
            }
            ((ImageView) convertView.findViewById(R.id.iv_sticker)).setImageResource(getDrawableId(position));
            return convertView;
        }
    }
}
