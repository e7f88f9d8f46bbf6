/*
 * Full-screen Activity that shows the permission explanation list. It hides the title and action
 * bar, inflates its layout and binds the annotated views. It then gives the RecyclerView a
 * vertical LinearLayoutManager and a PermissionAdapter, passing this Activity so the footer button
 * can finish it.
 */
package com.bravitix.yaari;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class PermissionList extends BSAdvertActivity {

    @BindView(R.id.pleasewait)
    ImageView pleasewait;
    @BindView(R.id.mPermList)
    RecyclerView mPermList;
    @BindView(R.id.term)
    LinearLayout term;
    @BindView(R.id.my_progressbar)
    RelativeLayout myProgressbar;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView.Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature has to be requested before setContentView adds content, otherwise the
        // window throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getSupportActionBar().hide();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_permission_list);
        // Binding must follow setContentView because the @BindView fields are looked up in the
        // inflated layout; until then mPermList is null.
        ButterKnife.bind(this);

        layoutManager = new LinearLayoutManager(this);
        mPermList.setLayoutManager(layoutManager);

        adapter = new PermissionAdapter(this);
        mPermList.setAdapter(adapter);
    }
}
