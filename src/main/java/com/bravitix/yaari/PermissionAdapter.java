/*
 * Lists four permission explanations followed by one footer row holding a button, inside a
 * RecyclerView owned by the hosting Activity. getItemCount reports the number of texts plus one,
 * and getItemViewType marks the position equal to titles.length as the footer. onCreateViewHolder
 * then inflates a different layout for each type while reusing one holder class. Tapping the
 * footer button records a preference flag, opens PermissionActivity and finishes the hosting
 * Activity.
 */
package com.bravitix.yaari;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.ViewHolder> {

    /**
     * titles and details are parallel arrays: position i binds titles[i] and details[i], so both
     * must keep the same length.
     */
    private String titles[] = {"Make and Manage Phone Calls", "Device Location", "Notification Access", "Overlay Permission"};
    private String details[] = {"To enable us to notify you of incoming call on our lock screen", "To allow us to show advertisement most relevant to your location", "To allow us to show you other app notification and alert from other app when the advertisements are running on the lock screen", "To allow us to display our content on the device’s lock screen"};

    /**
     * Kept as an Activity rather than a plain Context because the footer click calls finish() on
     * it.
     */
    private Activity context;

    /**
     * One holder class serves both layouts. Ids missing from the inflated layout leave their
     * fields null, so item rows use only the two texts and the footer uses only btn.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        public TextView itemTitle;
        public TextView itemDetail;
        public Button btn;

        public ViewHolder(View itemView) {
            super(itemView);
            itemTitle = itemView.findViewById(R.id.title);
            itemDetail = itemView.findViewById(R.id.perInfo);
            btn = itemView.findViewById(R.id.ok);

        }
    }

    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ITEM = 2;

    public PermissionAdapter(Activity context) {

        this.context = context;
    }

    @Override
    @NonNull
    public PermissionAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == TYPE_ITEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_of_permissions, parent, false);
            return new ViewHolder(v);
        } else if (viewType == TYPE_FOOTER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ok_btn, parent, false);
            return new ViewHolder(v);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // With four titles, positions 0 to 3 are items and position 4, the last of the five
        // counted by getItemCount, is the footer.
        if (position == titles.length) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(@NonNull PermissionAdapter.ViewHolder holder, int position) {

        // This check mirrors getItemViewType, so item rows never touch btn and the footer never
        // indexes past the arrays.
        if (position != titles.length) {

            holder.itemTitle.setText(titles[position]);
            holder.itemDetail.setText(details[position]);

        } else {
            holder.btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is stored before PermissionActivity starts and this Activity
                    // finishes, which also removes this screen from the back stack.
                    BSAdvertActivity.writeBoolean("pref_previously_started", true);

                    Intent intent = new Intent(context, PermissionActivity.class);
                    context.startActivity(intent);
                    context.finish();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return titles.length + 1;
    }
}
