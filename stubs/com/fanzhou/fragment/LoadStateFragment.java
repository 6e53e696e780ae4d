/* Stand-in for the framework's load state: it shows the failure text; a click reloads. */
package com.fanzhou.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class LoadStateFragment extends Fragment implements LoadSateCallback {
	private OnReloadClickListener listener;

	public static Fragment getInstanceAndCommit(OnReloadClickListener listener, FragmentManager fm,
			int containerId, int style) {
		LoadStateFragment fragment = new LoadStateFragment();
		fragment.listener = listener;
		fm.beginTransaction().add(containerId, fragment).commit();
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		TextView tvState = new TextView(getActivity());
		tvState.setGravity(Gravity.CENTER);
		tvState.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onReloadClick();
			}
		});
		return tvState;
	}

	@Override
	public void loadSuccess(FragmentManager fm) {
		if (getView() != null) {
			getView().setVisibility(View.GONE);
		}
	}

	@Override
	public void loadFailed(String msg, int code) {
		TextView tvState = (TextView) getView();
		tvState.setText(msg);
		tvState.setVisibility(View.VISIBLE);
	}

	public interface OnReloadClickListener {
		void onReloadClick();
	}
}
