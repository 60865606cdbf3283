/*
 * Hosts a new SequenceListFragment in the list_container view under a fixed header title.
 */
package com.lanrelor.rubik.registration;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class SequenceNumListActivity extends BaseFragmentActivity {
	private SequenceListFragment sequenceFragment;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_list_fragment);
		new HeaderView(this).setTitle("排队叫号");
		sequenceFragment = new SequenceListFragment();
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// replace, not add, so the container holds only this fragment even if one was already
		// there.
		transaction.replace(R.id.list_container, sequenceFragment);
		transaction.commit();
		
	}

}
