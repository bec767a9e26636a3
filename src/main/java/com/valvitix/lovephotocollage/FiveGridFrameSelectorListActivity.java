/*
 * Shows the five-photo frame designs in a grid beneath a banner ad and returns the tapped cell's
 * position as "res". Which designs appear depends on AppConfig.useRoundFrames, read once in
 * onCreate, so the meaning of a returned index depends on that flag too. ImageAdapter draws each
 * cell from the list, and onItemClick reports the choice and finishes.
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

public class FiveGridFrameSelectorListActivity extends Activity implements AdapterView.OnItemClickListener {
    TextView titleView;
    private GridView gridView;
    private List<Integer> items;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
        setContentView(R.layout.activity_frame_selector);

		gridView = (GridView)findViewById(R.id.gv);
		
		NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		adView.loadAd(adRequest);

        Typeface typeface = Typeface.createFromAsset(getAssets(), AppConfig.fontPath);
        titleView= (TextView)findViewById(R.id.SelectFrame);
        titleView.setTypeface(typeface);
        titleView.setText(R.string.SelectOneGridFrame);
		gridView.setOnItemClickListener(this);
        items = new ArrayList<>();
        // With the flag on, the list holds 40 entries: positions 0 to 9 are five101 to five1001
        // and 10 to 39 are the round_5 series, so res=12 names round_5_301.
        if (AppConfig.useRoundFrames) {
            items.add(R.drawable.five101);
            items.add(R.drawable.five201);
            items.add(R.drawable.five301);
            items.add(R.drawable.five401);
            items.add(R.drawable.five501);
            items.add(R.drawable.five601);
            items.add(R.drawable.five701);
            items.add(R.drawable.five801);
            items.add(R.drawable.five901);
            items.add(R.drawable.five1001);


            items.add(R.drawable.round_5_101);
            items.add(R.drawable.round_5_201);
            items.add(R.drawable.round_5_301);
            items.add(R.drawable.round_5_401);
            items.add(R.drawable.round_5_501);
            items.add(R.drawable.round_5_601);
            items.add(R.drawable.round_5_701);
            items.add(R.drawable.round_5_801);
            items.add(R.drawable.round_5_901);
            items.add(R.drawable.round_5_1001);
            items.add(R.drawable.round_5_1101);
            items.add(R.drawable.round_5_1201);
            items.add(R.drawable.round_5_1301);
            items.add(R.drawable.round_5_1401);
            items.add(R.drawable.round_5_1501);
            items.add(R.drawable.round_5_1601);
            items.add(R.drawable.round_5_1701);
            items.add(R.drawable.round_5_1801);
            items.add(R.drawable.round_5_1901);
            items.add(R.drawable.round_5_2001);
            items.add(R.drawable.round_5_2101);
            items.add(R.drawable.round_5_2201);
            items.add(R.drawable.round_5_2301);
			items.add(R.drawable.round_5_2401);
			items.add(R.drawable.round_5_2501);
			items.add(R.drawable.round_5_2601);
			items.add(R.drawable.round_5_2701);
			items.add(R.drawable.round_5_2801);
			items.add(R.drawable.round_5_2901);
			items.add(R.drawable.round_5_3001);
        }
        else {
            // With the flag off, only six designs are offered, so the caller receives a position
            // from 0 to 5; res=3 here is prev5_4.
            items.add(R.drawable.preview50);
            items.add(R.drawable.preview51);
            items.add(R.drawable.preview52);

            items.add(R.drawable.prev5_4);
            items.add(R.drawable.prev5_5);
            items.add(R.drawable.prev5_6);
        }
        gridView.setAdapter(new ImageAdapter(this, items));
	}

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The intent that started this screen goes back, now carrying the index. RESULT_OK marks a
		// real choice, whereas leaving with back gives the caller the default cancelled result and
		// no "res".
		Intent intent = getIntent();
		intent.putExtra("res", position);
		setResult(RESULT_OK, intent);
		finish();
	}
	
	 /**
	  * Adapter over the drawable list built in onCreate. It holds that list directly, and
	  * getItemId returns the position itself because the drawables carry no separate ids.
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
				// Reuses the recycled cell when one is given and otherwise inflates item_stickers
				// with no parent. The image is reset on each call because a reused cell still
				// holds the drawable of the position it showed before.
				if (convertView == null) {
					convertView = LayoutInflater.from(context).inflate(R.layout.item_stickers, null);
				}
				((ImageView) convertView.findViewById(R.id.iv_sticker)).setImageResource(getDrawableId(position));
				return convertView;
			}
		}
}
