package com.welsario.model.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.widget.TextView;

import com.welsario.R;
import com.welsario.model.view.WelsarioClusterItem;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;

import ir.ma7.peach2.view.typeface.MTypeface;

public class WelsarioCustomRenderer extends DefaultClusterRenderer<WelsarioClusterItem> {


    private final IconGenerator mClusterIconGenerator;
    private Context context;


    public WelsarioCustomRenderer(Context context, GoogleMap map, ClusterManager<WelsarioClusterItem> clusterManager) {
        super(context, map, clusterManager);
        this.context = context;
        mClusterIconGenerator = new IconGenerator(this.context);

    }

    @Override
    protected void onBeforeClusterRendered(Cluster<WelsarioClusterItem> cluster, MarkerOptions markerOptions) {
        Drawable clusterIcon;
        if (cluster.getSize() < 100) {
            clusterIcon = ContextCompat.a(context, R.drawable.cluster_badge_circle);
        } else {
            clusterIcon = ContextCompat.a(context, R.drawable.cluster_badge_circle_large);
        }
        if (clusterIcon != null) {
            int color = getColor(getBucket(cluster));
            clusterIcon.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            mClusterIconGenerator.setBackground(clusterIcon);
        }
        TextView mClusterTextView = new TextView(context);
        mClusterTextView.setText(String.valueOf(getClusterText(getBucket(cluster))));
        mClusterTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        mClusterTextView.setTextColor(ContextCompat.c(context, R.color.textWhite));
        mClusterTextView.setTypeface(MTypeface.getInstance().getTypeFace(context, context.getString(R.string.bold_font)));
        mClusterIconGenerator.setContentView(mClusterTextView);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(mClusterIconGenerator.makeIcon()));

    }

    @Override
    protected int getBucket(Cluster<WelsarioClusterItem> cluster) {
        return super.getBucket(cluster);
    }

    @Override
    protected String getClusterText(int bucket) {
        return super.getClusterText(bucket);
    }

    @Override
    protected int getColor(int clusterSize) {

        final float hueRange = 220;
        final float sizeRange = 300;
        final float size = Math.min(clusterSize, sizeRange);
        final float hue = (sizeRange - size) * (sizeRange - size) / (sizeRange * sizeRange) * hueRange;
        return Color.HSVToColor(new float[]{
                hue, 1f, .6f
        });
    }

    @Override
    protected void onBeforeClusterItemRendered(WelsarioClusterItem item, MarkerOptions markerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions);

        if (item.getRestaurant().isOpen()) {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.restaurant_marker));
        } else {
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.restaurant_marker_closed));
        }
    }

}
