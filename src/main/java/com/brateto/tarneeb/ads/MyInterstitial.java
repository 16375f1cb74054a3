/*
 * Imitates a dialog with a full-screen RelativeLayout that attaches itself to the activity's
 * content view instead of opening a window. setContentView must run before dismiss, because it
 * builds the inner layout that dismiss uses. show adds the layout on top of the content. dismiss
 * removes it and then calls the dismiss listener, so setOnDismissListener must be called before
 * dismiss. While shown, the layout consumes all touches and handles Back itself.
 */
package com.brateto.tarneeb.ads;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.brateto.tarneeb.dialogs.Wrapper;

public class MyInterstitial extends RelativeLayout implements DialogInterface {
	private Activity mActivity;
	private int mTheme;
	private boolean mCancelable;
	private View mView, mTitleView, mContentView;
	private DialogInterface.OnDismissListener mDismissListener;
	private View.OnKeyListener mOnKeyListener;
	private ViewGroup mRootView;

	public MyInterstitial(Context context) {
		super(context);
		init(context, 0);
	}

	public MyInterstitial(Context context, int theme) {
		super(context);
		init(context, theme);
	}

	private void init(Context context, int theme) {
		// The context must be an Activity, since the root and title views are looked up in its
		// window.
		mActivity = (Activity) context;
		mTheme = theme;
		mRootView = (ViewGroup) mActivity.findViewById(android.R.id.content);
		mTitleView = mActivity.findViewById(android.R.id.title);
		setBackgroundColor(Color.TRANSPARENT);
		LayoutParams layoutParams = new LayoutParams(
				Wrapper.getFillParent(), Wrapper.getFillParent());
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		setLayoutParams(layoutParams);
		setId(21111984);
	}

	public void setContentView(int layoutID) {
		setContentView(LayoutInflater.from(getContext()).inflate(layoutID, null));
	}

	public void setContentView(View contentView) {
		RelativeLayout view = new RelativeLayout(getContext());
		LayoutParams params = new LayoutParams(Wrapper.getFillParent(),
				Wrapper.getFillParent());
		params.addRule(RelativeLayout.ALIGN_LEFT);
		params.addRule(RelativeLayout.ALIGN_TOP);
		view.setLayoutParams(params);
		this.addView(view);
		mView = view;

		params.addRule(CENTER_IN_PARENT);

		view.addView(contentView, params);
		mContentView = contentView;
	}

	public void requestWindowFeature(int featureId) {
		//nothing to do
	}

	public void show() {
		// Removing first keeps a second show from adding a view that already has a parent.
		mRootView.removeView(this);
		mRootView.addView(this, new ViewGroup.LayoutParams(Wrapper
				.getFillParent(), Wrapper.getFillParent()));
		if (mTheme != android.R.style.Theme_Translucent_NoTitleBar_Fullscreen) {
			mTitleView = null;
		}
		mTitleView = null;
		requestFocus();
	}

	@Override
	public void cancel() {
		dismiss();
	}

	@Override
	public void dismiss() {
		mRootView.removeView(this);
		mDismissListener.onDismiss(this);
		mView.setOnKeyListener(null);
		if (mTitleView != null) {
			mTitleView.getParent();
		}
	}

	public void setCancelable(boolean cancelable) {
		mCancelable = cancelable;
	}

	public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
		mDismissListener = dismissListener;
	}

	@Override
	public void setOnKeyListener(View.OnKeyListener onKeyListener) {
		mOnKeyListener = onKeyListener;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		// Keys are handled in order: Wrapper first, then any key listener, then Back; an event
		// that none of them consumes goes to the normal view handling.
		if (Wrapper.dispatchKeyEvent(getContext(), event)) {
			return true;
		} else
			if (mOnKeyListener != null
					&& mOnKeyListener.onKey(this, event.getKeyCode(), event))
				return true;
			else if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				
				// Back is consumed only on key release, where it dismisses if cancelable; the
				// press itself goes to super.
				if (event.getAction() == KeyEvent.ACTION_UP) {

					try {
						if (mCancelable) {
							
							dismiss();
						}
					} catch (Exception e) {
						
					}
					
					return true;
				}
			}

		return super.dispatchKeyEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Consuming every touch keeps taps from reaching the views under the overlay.
		return true;
	}
}
