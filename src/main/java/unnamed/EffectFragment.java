/*
 * Fragment that shows one photo from the system content picker and lets the user switch between
 * the original colours and black and white. The picker is started from the fragment, so its result
 * returns to this fragment's onActivityResult. That method puts the picked image into photoView.
 * The two effect buttons change only the view's colour filter, never the image.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valvitix.lovephotocollage.R;

/**
 * The effect screen: one photo from the system image picker, shown with a colour effect.
 */
public class EffectFragment extends Fragment {
    /**
     * The request code, checked in onActivityResult so that results for other requests are
     * ignored.
     */
    private static final int PICK_PHOTO = 1;

    private ImageView photoView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_effect, container, false);
        // The view is kept in a field because the button listeners and onActivityResult both use
        // it after onCreateView returns.
        photoView = (ImageView) view.findViewById(R.id.ivPhoto);
        view.findViewById(R.id.btnPickPhoto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_PHOTO);
            }
        });
        view.findViewById(R.id.btnOriginal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the filter shows the image's own colours again.
                photoView.clearColorFilter();
            }
        });
        view.findViewById(R.id.btnBlackWhite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ColorMatrix matrix = new ColorMatrix();
                // Saturation 0 turns every colour into its grey level. A fresh filter is set on
                // each tap.
                matrix.setSaturation(0);
                photoView.setColorFilter(new ColorMatrixColorFilter(matrix));
            }
        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result with no data leaves the current photo and filter as they
        // are.
        if (requestCode == PICK_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
            photoView.setImageURI(data.getData());
        }
    }
}
