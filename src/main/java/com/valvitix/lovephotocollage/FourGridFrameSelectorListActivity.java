/*
 * Presents four-photo frame designs in a grid with a banner ad above and sends the tapped position
 * back as "res". AppConfig.useRoundFrames picks between two catalogues in onCreate, and the caller
 * must decode the index against whichever one was shown. ImageAdapter draws the cells from that
 * list.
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

public class FourGridFrameSelectorListActivity extends Activity implements AdapterView.OnItemClickListener {
    TextView titleView;
    private GridView gridView;
    private List<Integer> items;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.activity_frame_selector);

		gridView = (GridView)findViewById(R.id.gv);
		
		NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.adView);
		// A plain AdRequest with no extra settings, sent to the ad view in the shared selector
		// layout.
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		adView.loadAd(adRequest);

        Typeface typeface = Typeface.createFromAsset(getAssets(), AppConfig.fontPath);
        titleView= (TextView)findViewById(R.id.SelectFrame);
        titleView.setTypeface(typeface);
        titleView.setText(R.string.SelectOneGridFrame);
		gridView.setOnItemClickListener(this);

		items = new ArrayList<>();
        if (AppConfig.useRoundFrames) {
			// Round mode lists thirty round_4 designs in order, so position n returns the design
			// numbered (n+1)01; res=3 gives round_4_401 and res=29 gives round_4_3001.
			items.add(R.drawable.round_4_101);
			items.add(R.drawable.round_4_201);
			items.add(R.drawable.round_4_301);
			items.add(R.drawable.round_4_401);
			items.add(R.drawable.round_4_501);
			items.add(R.drawable.round_4_601);
			items.add(R.drawable.round_4_701);
			items.add(R.drawable.round_4_801);
			items.add(R.drawable.round_4_901);
			items.add(R.drawable.round_4_1001);
			items.add(R.drawable.round_4_1101);
			items.add(R.drawable.round_4_1201);
			items.add(R.drawable.round_4_1301);
			items.add(R.drawable.round_4_1401);
			items.add(R.drawable.round_4_1501);
			items.add(R.drawable.round_4_1601);
			items.add(R.drawable.round_4_1701);
			items.add(R.drawable.round_4_1801);
			items.add(R.drawable.round_4_1901);
			items.add(R.drawable.round_4_2001);
			items.add(R.drawable.round_4_2101);
			items.add(R.drawable.round_4_2201);
			items.add(R.drawable.round_4_2301);
			items.add(R.drawable.round_4_2401);
			items.add(R.drawable.round_4_2501);
			items.add(R.drawable.round_4_2601);
			items.add(R.drawable.round_4_2701);
			items.add(R.drawable.round_4_2801);
			items.add(R.drawable.round_4_2901);
			items.add(R.drawable.round_4_3001);
		}
		else {
			// Otherwise eleven mixed previews are offered, at indices 0 to 10. Here res=3 is
			// prev4_5, because pip4grid_1_1 takes position 0.
			items.add(R.drawable.pip4grid_1_1);

			items.add(R.drawable.preview40);
			items.add(R.drawable.preview41);
			items.add(R.drawable.prev4_5);
			items.add(R.drawable.prev4_6);
			items.add(R.drawable.preview42);
			items.add(R.drawable.preview43);
			items.add(R.drawable.preview44);

			items.add(R.drawable.thumb24);
			items.add(R.drawable.poster18);

			items.add(R.drawable.round_44_1);
		}
		gridView.setAdapter(new ImageAdapter(this, items));
	}

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Putting the extra on the launching intent returns the caller's original extras too, and
		// the screen closes right after a single tap.
		Intent intent = getIntent();
		intent.putExtra("res", position);
		setResult(RESULT_OK, intent);
		finish();
	}
	
	 /**
	  * Every lookup is by position into the list passed in, so an index past its end makes
	  * items.get throw.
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
				// The grid recycles cells, so a fresh one is inflated from item_stickers only when
				// none is offered. The drawable is always assigned, so stale images are replaced.
				if (convertView == null) {
					convertView = LayoutInflater.from(context).inflate(R.layout.item_stickers, null);
				}
				((ImageView) convertView.findViewById(R.id.iv_sticker)).setImageResource(getDrawableId(position));
				return convertView;
			}
		}
}
