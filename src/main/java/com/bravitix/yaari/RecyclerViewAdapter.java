/*
 * Shows notification rows, each with a title, message, message count, clock and the source app's
 * icon, from a list the adapter shares with its caller. Tapping a row unlocks the hosting
 * MainActivity, reports an event for the current ad and advances the stored SEEKVALUE. One second
 * later the tap launches the app whose package the row holds. removeItem and restoreItem change
 * the list in place and notify that position, so a removed row can be put back where it was.
 */
package com.bravitix.yaari;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {

    /**
     * Held by reference and returned by getData, so any change made from outside must be followed
     * by a notify call.
     */
    private ArrayList<NotificationMessages> data;


    /**
     * Used by the click handler to turn the tapped view back into a list position.
     */
    private RecyclerView recyclerView;
    private Context context;

    public RecyclerViewAdapter(ArrayList<NotificationMessages> data, RecyclerView recyclerView, Context context) {
        this.data = data;
        this.recyclerView = recyclerView;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cardview_row, parent, false);
        // The listener is attached once per created view, not per bind, so the row's position is
        // looked up when the click happens instead of being captured.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // getChildLayoutPosition gives the row's current position even after items were
                // removed or inserted.
                int itemPosition = recyclerView.getChildLayoutPosition(view);
                String s = data.get(itemPosition).getPakage();

                Log.e("YYYYYAAYYAAYAYA", s);

                // If the parent's context is not a MainActivity the cast throws, and the outer
                // catch skips the unlock, the event and the app launch.
                try {
                    ((MainActivity) parent.getContext()).onUnlock();

                    try {
                        // The event is reported for the ad at the current SEEKVALUE before the
                        // index is advanced. Any failure here is swallowed and does not stop the
                        // delayed launch.
                        StartLockscreenService.activityetateevent_webService(Helper.LATITUTE, Helper.LONGITUTE, 2, Integer.parseInt(Helper.Images.get(MainActivity.getInt("SEEKVALUE", 0)).getAdID()));
                        int index = MainActivity.getInt("SEEKVALUE", 0);
                        index = ((MainActivity) parent.getContext()).returnIncSeekValue(index);
                        MainActivity.writeInt("SEEKVALUE", index);
                    } catch (Exception ex) {

                    }

                    // open the notifying app once the lock screen is gone
                    new Handler().postDelayed(() -> {
                        try
                        {
                            // Any failure to resolve or start the app is ignored.
                            Intent launchIntent = parent.getContext().getPackageManager().getLaunchIntentForPackage(s);
                            parent.getContext().startActivity(launchIntent);
                        }
                        catch (Exception ex)
                        {

                        }

                    }, 1000);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.mTitle.setText(data.get(position).getTitle());
        holder.text.setText(data.get(position).getMessage());
        holder.time.setFormat12Hour("KK:mm");
        holder.no_of_msg.setText(data.get(position).getNoOfMessage());
        // A recycled row drops the previous row's icon; rows with an empty package name skip the
        // icon lookup, and a package that is not installed only logs NameNotFoundException.
        holder.image.setImageDrawable(null);
        try {
            // An empty package name skips the icon lookup, leaving the cleared image.
            if (!data.get(position).getPakage().equals("")) {
                Drawable icon = context.getPackageManager().getApplicationIcon(data.get(position).getPakage());
                holder.image.setImageDrawable(icon);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Removes and notifies the same index so the row can animate away. restoreItem reverses this
     * with the saved item and position.
     */
    public void removeItem(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    public void restoreItem(NotificationMessages item, int position) {
        // position must lie between 0 and the current size, otherwise add throws.
        data.add(position, item);
        notifyItemInserted(position);
    }

    public ArrayList<NotificationMessages> getData() {
        return data;
    }

    /**
     * Looks up the views once per created row; they are then reused on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout relativeLayout;
        private TextView mTitle, text, no_of_msg;
        private TextClock time;
        private ImageView image;

        MyViewHolder(View view) {
            super(view);
            mTitle = view.findViewById(R.id.txtTitle);
            text = view.findViewById(R.id.text);
            no_of_msg = view.findViewById(R.id.no_of_msg);
            time = view.findViewById(R.id.time);
            image = view.findViewById(R.id.image);
        }
    }

}
