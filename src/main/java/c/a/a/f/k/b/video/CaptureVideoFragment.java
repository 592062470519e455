/*
 * Fragment that only inflates the capture_video_view layout, passing false for attachToRoot
 * because the fragment manager attaches the view. onCreate only calls the superclass.
 */
package c.a.a.f.k.b.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.yoozcar.app.R;

public class CaptureVideoFragment extends Fragment {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.capture_video_view, container, false);
	}
}
