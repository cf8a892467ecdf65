/*
 * Shows one image from the "url" argument with Universal Image Loader and switches between a
 * spinner, a no-data view and a download button as the loader reports progress. newInstance stores
 * "url" and "position" in the arguments, and onCreateView starts the load and reads the position
 * back. If network access is denied, the download button appears and retries the same URL. After
 * any other failure, or after a successful load, taps on the root view report the position to the
 * OnImageClickListener. A pending load is cancelled in onDestroyView.
 */
package com.dalmevio.chow.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalmevio.chow.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageFragment extends BaseFragment implements View.OnClickListener, ImageLoadingListener {

    private ImageView imageView;
    private View rootView, noDataView;
    private TextView downloadButton;
    private ProgressBar loadingView;
    private int position;
    private OnImageClickListener clickListener;

    public static ImageFragment newInstance(String url, int position) {
        final ImageFragment f = new ImageFragment();

        // The capacity of 1 is only a sizing hint, and the bundle grows to hold the two entries
        // put below.
        final Bundle args = new Bundle(1);
        args.putString("url", url);
        args.putInt("position",position);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.download_img:
                // This fragment is passed as the listener again, so the retry's callbacks drive
                // the same spinner and no-data views.
                ImageLoader.getInstance().displayImage(getArguments().getString("url"), imageView, this);
                noDataView.setVisibility(View.GONE);
                downloadButton.setVisibility(View.GONE);
                loadingView.setVisibility(View.VISIBLE);
                break;
            default:
              // Root-view taps land here, and the listener is optional, so with none set a tap
              // does nothing.
              if(clickListener!=null){
                  clickListener.onClickListener(position);
              }
                break;
        }
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

        // A denied network offers a manual download instead of an error, and the root view is not
        // made clickable in this branch.
        if (failReason.getType() == FailReason.FailType.NETWORK_DENIED) {
            downloadButton.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
        } else {
            // The position is reported on tap only after a real failure here or after a completed
            // load.
            rootView.setOnClickListener(this);
            noDataView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {

        rootView.setOnClickListener(this);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        // A cancelled load shows the no-data view but does not make the root view clickable.
        noDataView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }

    public interface OnImageClickListener {
          void onClickListener(int position);
    }

    public void setClickListener(OnImageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // With no parent passed, the root's layout params from the XML are not resolved against
        // the container.
        rootView=inflater.inflate(R.layout.scroll_imageview, null);

        imageView = (ImageView) rootView.findViewById(R.id.iv);
        noDataView = rootView.findViewById(R.id.nodate);
        downloadButton = (TextView) rootView.findViewById(R.id.download_img);
        loadingView = (ProgressBar) rootView.findViewById(R.id.loading);
        downloadButton.setOnClickListener(this);

        ImageLoader.getInstance().displayImage(getArguments().getString("url"), imageView, this);
        position=getArguments().getInt("position");
        return rootView;
    }
    /**
     * 取消尚未完成的图片加载任务
     */
    @Override
    public void onDestroyView() {
        // imageView is null when onCreateView never ran, and then there is no load to cancel.
        if (imageView != null) { ImageLoader.getInstance().cancelDisplayTask(imageView); }
        super.onDestroyView();
    }

}
