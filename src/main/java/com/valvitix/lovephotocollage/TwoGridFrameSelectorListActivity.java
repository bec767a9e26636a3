/*
 * Shows a grid of preview images and returns the tapped position to the launching screen. It is
 * built the same way as ThreeGridFrameSelectorListActivity but with its own image sets. onCreate
 * loads an ad, styles the title, picks one of two fixed lists by AppConfig.useAlternateAssets and
 * hands it to TwoGridFrameAdapter for display. onItemClick ignores the list and returns only the
 * position, so its meaning depends on the flag and the list order.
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

public class TwoGridFrameSelectorListActivity extends Activity implements
        AdapterView.OnItemClickListener {

    private GridView frameGrid;
    /**
     * Its order, fixed in onCreate, gives each returned position its meaning.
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
        // Uses the same title resource as the other frame grid, so both screens show identical
        // heading text.
        titleLabel.setText(R.string.SelectOneGridFrame);

        frameGrid.setOnItemClickListener(this);

        frameIds = new ArrayList<>();

        // With the flag set there are 10 entries, two101 to two1001; otherwise there are 14.
        // Position 9 names two1001 in one mode and preview111 in the other.
        if (AppConfig.useAlternateAssets) {
            frameIds.add(R.drawable.two101);
            frameIds.add(R.drawable.two201);
            frameIds.add(R.drawable.two301);
            frameIds.add(R.drawable.two401);
            frameIds.add(R.drawable.two501);
            frameIds.add(R.drawable.two601);
            frameIds.add(R.drawable.two701);
            frameIds.add(R.drawable.two801);
            frameIds.add(R.drawable.two901);
            frameIds.add(R.drawable.two1001);
        } else {
            frameIds.add(R.drawable.preview11);
            frameIds.add(R.drawable.preview12);
            frameIds.add(R.drawable.preview13);
            frameIds.add(R.drawable.preview14);
            frameIds.add(R.drawable.preview15);
            frameIds.add(R.drawable.preview16);
            frameIds.add(R.drawable.preview17);
            frameIds.add(R.drawable.preview18);
            frameIds.add(R.drawable.preview19);
            frameIds.add(R.drawable.preview111);
            frameIds.add(R.drawable.preview1111);
            frameIds.add(R.drawable.thumb14);
            frameIds.add(R.drawable.poster8);
            frameIds.add(R.drawable.two55);

        }

        frameGrid.setAdapter(new TwoGridFrameAdapter(this, frameIds));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The launching intent is reused, so its extras come back with res.
        Intent resultIntent = getIntent();
        // Any tapped position is accepted. No entry is filtered out the way the texture screen
        // filters by ID.
        resultIntent.putExtra("res", position);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Supplies one image cell per ID in the list it holds by reference. getItem returns the boxed
     * drawable ID and getItemId returns the position.
     */
    static class TwoGridFrameAdapter extends BaseAdapter {
        private Context context;
        private List<Integer> resourceIds;

        public TwoGridFrameAdapter(Context context, List<Integer> resourceIds) {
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
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new cell is inflated only when there is nothing to recycle. The image is set every
            // time, so reused cells are refreshed.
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
