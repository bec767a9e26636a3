/*
 * Shows a grid of preview images and returns the tapped position to the launching screen. onCreate
 * loads an ad and styles the title. It then fills frameIds from one of two fixed sets, chosen by
 * AppConfig.useAlternateAssets, and passes that list to ThreeGridFrameAdapter, which draws one
 * thumbnail per entry. onItemClick never reads the list and sends back only the position, so the
 * caller has to interpret it against the same set and order. Every tap ends the screen.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;

public class ThreeGridFrameSelectorListActivity extends Activity implements
        AdapterView.OnItemClickListener {

    private GridView frameGrid;
    /**
     * Built once in onCreate and owned by this instance. Its order defines what each returned
     * position means.
     */
    private List<Integer> frameIds;
    TextView titleLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_selector);

        frameGrid = (GridView) findViewById(R.id.gv);

        NativeExpressAdView mAdView = (NativeExpressAdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        Typeface typeFace = Typeface.createFromAsset(getAssets(), AppConfig.fontPath);
        titleLabel = (TextView) findViewById(R.id.SelectFrame);
        titleLabel.setTypeface(typeFace);
        // The title comes from a string resource, unlike the texture screen's literal text. Both
        // frame grids here set this same resource.
        titleLabel.setText(R.string.SelectOneGridFrame);

        frameGrid.setOnItemClickListener(this);

        frameIds = new ArrayList<>();
        // With the flag set, the list has 40 entries: ten three entries followed by thirty round_3
        // entries. Otherwise it has 13. Position 12 therefore names round_3_301 in one mode and
        // three11 in the other, so the caller must read it under the same flag value.
        if (AppConfig.useAlternateAssets) {
            frameIds.add(R.drawable.three101);
            frameIds.add(R.drawable.three201);
            frameIds.add(R.drawable.three301);
            frameIds.add(R.drawable.three401);
            frameIds.add(R.drawable.three501);
            frameIds.add(R.drawable.three601);
            frameIds.add(R.drawable.three701);
            frameIds.add(R.drawable.three801);
            frameIds.add(R.drawable.three901);
            frameIds.add(R.drawable.three1001);

            frameIds.add(R.drawable.round_3_101);
            frameIds.add(R.drawable.round_3_201);
            frameIds.add(R.drawable.round_3_301);
            frameIds.add(R.drawable.round_3_401);
            frameIds.add(R.drawable.round_3_501);
            frameIds.add(R.drawable.round_3_601);
            frameIds.add(R.drawable.round_3_701);
            frameIds.add(R.drawable.round_3_801);
            frameIds.add(R.drawable.round_3_901);
            frameIds.add(R.drawable.round_3_1001);
            frameIds.add(R.drawable.round_3_1101);
            frameIds.add(R.drawable.round_3_1201);
            frameIds.add(R.drawable.round_3_1301);
            frameIds.add(R.drawable.round_3_1401);
            frameIds.add(R.drawable.round_3_1501);
            frameIds.add(R.drawable.round_3_1601);
            frameIds.add(R.drawable.round_3_1701);
            frameIds.add(R.drawable.round_3_1801);
            frameIds.add(R.drawable.round_3_1901);
            frameIds.add(R.drawable.round_3_2001);
            frameIds.add(R.drawable.round_3_2101);
            frameIds.add(R.drawable.round_3_2201);
            frameIds.add(R.drawable.round_3_2301);
            frameIds.add(R.drawable.round_3_2401);
            frameIds.add(R.drawable.round_3_2501);
            frameIds.add(R.drawable.round_3_2601);
            frameIds.add(R.drawable.round_3_2701);
            frameIds.add(R.drawable.round_3_2801);
            frameIds.add(R.drawable.round_3_2901);
            frameIds.add(R.drawable.round_3_3001);
        } else {

            frameIds.add(R.drawable.preview30);
            frameIds.add(R.drawable.prev3_2);
            frameIds.add(R.drawable.preview31);
            frameIds.add(R.drawable.preview32);
            frameIds.add(R.drawable.prev3_5);
            frameIds.add(R.drawable.prev3_6);
            frameIds.add(R.drawable.prev3_7);
            frameIds.add(R.drawable.preview33);
            frameIds.add(R.drawable.preview34);
            frameIds.add(R.drawable.prev3_10);
            frameIds.add(R.drawable.thumb19);
            frameIds.add(R.drawable.poster13);
            frameIds.add(R.drawable.three11);

        }

        // The adapter keeps this list by reference.
        frameGrid.setAdapter(new ThreeGridFrameAdapter(this, frameIds));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Reuses the launching intent, so the caller's extras return alongside res.
        Intent resultIntent = getIntent();
        // Only the position is returned, never the drawable ID. Valid values are 0 to 12 with 13
        // entries and 0 to 39 with 40 entries.
        resultIntent.putExtra("res", position);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Supplies one image cell per resource ID, using the same cell layout and ImageView id as the
     * texture grid's adapter.
     */
    static class ThreeGridFrameAdapter extends BaseAdapter {
        private Context context;
        private List<Integer> resourceIds;

        public ThreeGridFrameAdapter(Context context, List<Integer> resourceIds) {
            this.context = context;
            this.resourceIds = resourceIds;
        }

        @Override
        public int getCount() {
            return resourceIds.size();
        }

        public Integer getResourceId(int position) {
            return resourceIds.get(position);
        }

        @Override
        public Object getItem(int i) {
            return getResourceId(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the row ID, because the list carries no stable IDs.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a cell only when the grid has none to recycle. The image is set on every
            // call, so a reused cell shows the right thumbnail.
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(R.layout.item_stickers, null);
            }
            ImageView ivResource = (ImageView) view.findViewById(R.id.iv_sticker);
            int resourceId = getResourceId(i);
            ivResource.setImageResource(resourceId);
            return view;
        }
    }
}
