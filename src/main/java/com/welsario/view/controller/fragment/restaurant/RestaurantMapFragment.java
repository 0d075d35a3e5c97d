package com.welsario.view.controller.fragment.restaurant;

import android.arch.lifecycle.ViewModel;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cocoahero.android.geojson.FeatureCollection;
import com.cocoahero.android.geojson.Point;

import com.welsario.R;
import com.welsario.binding.MapListBinding;
import com.welsario.model.view.Restaurant;
import com.welsario.model.view.RestaurantBase;
import com.welsario.ui.base.BaseMapFragment;
import com.welsario.viewmodel.adapter.RestaurantViewModel;
import com.welsario.view.util.MapCallback;
import com.welsario.view.util.NumberLocalizer;
import com.google.gson.JsonElement;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.PropertyFactory;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.utils.BitmapUtils;

import ir.ma7.peach2.data.MVariableValidator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

import static com.mapbox.mapboxsdk.style.expressions.Expression.get;
import static com.mapbox.mapboxsdk.style.expressions.Expression.gte;
import static com.mapbox.mapboxsdk.style.expressions.Expression.has;
import static com.mapbox.mapboxsdk.style.expressions.Expression.literal;
import static com.mapbox.mapboxsdk.style.expressions.Expression.lt;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.circleRadius;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconSize;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textAllowOverlap;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textColor;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textField;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textFont;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textIgnorePlacement;
import static com.mapbox.mapboxsdk.style.layers.PropertyFactory.textSize;

public class RestaurantMapFragment extends BaseMapFragment<MapListBinding> implements MapCallback, MapboxMap.OnMapClickListener {
    private RestaurantViewModel restaurantAdapter;
    private LinearLayoutManager layoutManager;
    List<Restaurant> restaurants = new ArrayList<>();
    private List<Marker> markers = new ArrayList<>();

    public RestaurantMapFragment() {

    }

    private String setupBackKeyListener() {
        JSONArray jsonArray = new JSONArray();
        FeatureCollection featureCollection = new FeatureCollection();
        int position = 0;

        for (RestaurantBase restaurant : this.restaurants) {
            JSONObject jsonData = new JSONObject();

            try {
                jsonData.put("restaurant_id", restaurant.getId());
                jsonData.put("restaurant_position", String.valueOf(position));
                jsonData.put("marker_icon", restaurant.isOpen() ? "open-restaurant-icon-id" : "closed-restaurant-icon-id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Point point = new Point(Double.valueOf((restaurant.getRestaurantLat())),
                    Double.valueOf(restaurant.getRestaurantLon()));

            com.cocoahero.android.geojson.Feature feature = new com.cocoahero.android.geojson.Feature(point);
            feature.setIdentifier("MyIdentifier");
            feature.setProperties(jsonData);
            featureCollection.addFeature(feature);

            position++;

        }

        try {
            return featureCollection.toJSON().toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    @Override
    public String getTitle() {
        return getString(R.string.title_map);
    }

    @Override
    public int getScreenNameResId() {
        return R.string.screen_restaurant_map;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        if(getArguments().containsKey(getActivity().getString(R.string.key_restaurants))) {
            restaurants= (List<Restaurant>) Parcels.unwrap(getArguments().getParcelable(getActivity().getString(R.string.key_restaurants)));
        }

        if(getArguments().containsKey(getActivity().getString(R.string.key_tags))){
            List<String> tags=Parcels.unwrap(getArguments()
                    .getParcelable(getActivity()
                    .getString(R.string.key_tags)));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(savedInstanceState != null && savedInstanceState.containsKey("rlist")){
            restaurants= (List<Restaurant>) Parcels.unwrap(savedInstanceState.getParcelable("rlist"));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean onMapClick(@NonNull LatLng point) {
        PointF pixel = mapboxMap.getProjection().toScreenLocation(point);
        List<Feature> features = mapboxMap.queryRenderedFeatures(pixel);
        String restaurantId = null;
        boolean isClusteredPoints = false;

        if (features.size() > 0) {
            for (Feature feature : features) {

                if (feature.properties() != null) {
                    for (Map.Entry<String, JsonElement> entry : feature.properties().entrySet()) {
                        if (entry.getKey().contains("cluster")) {
                            isClusteredPoints = true;
                        } else if (entry.getKey().contains("restaurant_position")) {
                            restaurantId = entry.getValue().getAsString();
                        }
                    }
                }

            }

            //** event is clustered
            if (isClusteredPoints) {
                zoomToPoint(point);
            } else if (MVariableValidator.isValid(restaurantId)) {
                scrollToRestaurant(restaurantId);
            }
        }

        return false;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("rlist",Parcels.wrap(restaurants));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_restaurants_on_map_2;
    }

    @Override
    public void initializeView(MapListBinding binding) {
        setMapCallback(this);
        getViewBinding().recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        getViewBinding().recyclerView.setLayoutManager(layoutManager);
        PagerSnapHelper snapHelper=new PagerSnapHelper();
        snapHelper.attachToRecyclerView(getViewBinding().recyclerView);
        restaurantAdapter = new RestaurantViewModel(this,restaurants);
        getViewBinding().recyclerView.setAdapter(restaurantAdapter);
        binding.recyclerView.getAdapter().notifyDataSetChanged();
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(newState==RecyclerView.SCROLL_STATE_IDLE){
                   int pos= layoutManager.findFirstCompletelyVisibleItemPosition();
                   if(pos<0){
                       return;
                   }
                   RestaurantBase base= restaurants.get(layoutManager.findFirstCompletelyVisibleItemPosition());
                    LatLng latLng=new LatLng(Double.valueOf(base.getRestaurantLat()),Double.valueOf(base.getRestaurantLon()));
                    CameraPosition position = new CameraPosition.Builder()
                            .zoom(15)
                            .build();

                    CameraPosition nucleagePosition = new CameraPosition.Builder()
                            .target(latLng)
                            .zoom(17)
                            .bearing(NumberLocalizer.randomInt(new Random(),0,360))
                            .build();
                    mapboxMap.easeCamera(CameraUpdateFactory.newCameraPosition(position), 500, true);

                    new Handler().postDelayed(() -> mapboxMap.easeCamera(CameraUpdateFactory
                            .newCameraPosition(nucleagePosition), 2000, true), 600);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });



    }

    @Override
    public void onMapAvailable(@NonNull MapboxMap mapboxMap) {
        if (MVariableValidator.isValid(restaurants)) {
            mapboxMap.addOnMapClickListener(this);
            mapboxMap.setOnMarkerClickListener(new MapboxMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(@NonNull Marker marker) {
                    return false;
                }
            });
            mapboxMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.valueOf(
                    restaurants.get(0).getRestaurantLat()), Double.valueOf(restaurants.get(0).getRestaurantLon())), 12));
            addClusterLayers(style);
            style.addImage("open-restaurant-icon-id", BitmapUtils.getBitmapFromDrawable(getResources().getDrawable(R.drawable.open_rest)), false);
            style.addImage("closed-restaurant-icon-id", BitmapUtils.getBitmapFromDrawable(getResources().getDrawable(R.drawable.closed_rest)), false);
            LatLng latLng=new LatLng(Double.valueOf(restaurants.get(0).getRestaurantLat()), Double.valueOf(restaurants.get(0).getRestaurantLon()));
            CameraPosition nucleagePosition = new CameraPosition.Builder()
                    .target(latLng)
                    .tilt(40)
                    .zoom(17)
                    .bearing(NumberLocalizer.randomInt(new Random(),0,360))
                    .build();
            mapboxMap.easeCamera(CameraUpdateFactory
                    .newCameraPosition(nucleagePosition), 2000, true);

        }
    }

    @Override
    public <VM extends ViewModel> void subscribeViewModel(@NonNull VM viewModel) {

    }

    private void addClusterLayers(@NonNull Style style) {
        // Add a new source from GeoJSON data and set the 'cluster' option to true.
        String markerData = setupBackKeyListener();
        GeoJsonOptions geoJsonOptions = new GeoJsonOptions()
                .withCluster(true)
                .withClusterMaxZoom(15)
                .withClusterRadius(50);
        GeoJsonSource source = new GeoJsonSource("earthquakes",
                markerData, geoJsonOptions);
        style.addSource(source);

        Layer unclustered = new SymbolLayer("unclustered-points", "earthquakes");
        unclustered.setProperties(
                PropertyFactory.iconImage(Expression.get("marker_icon")),
                iconSize(1f)
        );
        style.addLayer(unclustered);

        int[][] layers = new int[][]{
                new int[]{100, android.support.v4.content.ContextCompat.getColor(getContext(), R.color.colorRed)},
                new int[]{20, android.support.v4.content.ContextCompat.getColor(getContext(), R.color.quantity_alpha)},
                new int[]{2, android.support.v4.content.ContextCompat.getColor(getContext(), R.color.colorPrimaryDark)}
        };

        for(int i = 0; i < layers.length; i++) {
//Add clusters' circles
            String color = "cluster-" + i;
            CircleLayer cluster = new CircleLayer(color, "earthquakes");
            cluster.setProperties(
                    circleColor(layers[i][1]),
                    circleRadius(20f)
            );
            Expression pointCount = Expression.toNumber(get("point_count"));

// Add a filter to the cluster layer that hides the circles based on "point_count"
            cluster.setFilter(
                    i == 0
                            ? Expression.all(has("point_count"),
                            gte(pointCount, literal(layers[i][0]))

                    ) : Expression.all(has("point_count"),

                    gte(pointCount, literal(layers[i][0])),

                    lt(pointCount, literal(layers[i - 1][0]))
            )

            );
            style.addLayer(cluster);

        }

        SymbolLayer count = new SymbolLayer("count", "earthquakes");
        count.setProperties(
                textField(Expression.toString(get("point_count"))),
                textSize(12f),
                textFont(new String[] {"IRANYekanWeb Regular"}),
                textColor(Color.WHITE),
                textIgnorePlacement(true),
                textAllowOverlap(true)
        );
        style.addLayer(count);

        final Handler handler = new Handler();
        Runnable runnable = () -> {

        };


        handler.postDelayed(runnable, 2000);
    }

    private void zoomToPoint(LatLng point) {
       CameraPosition position = new CameraPosition.Builder()
                .target(point)
                .zoom(mapboxMap.getCameraPosition().zoom + 2)
                .build();

        mapboxMap.easeCamera(CameraUpdateFactory.newCameraPosition(position), 500, true);
    }

    private void scrollToRestaurant(String id) {
        try {
            getViewBinding().recyclerView.scrollToPosition(Integer.valueOf(id));
        }catch (NumberFormatException e){
            e.printStackTrace();
        }

    }
}
