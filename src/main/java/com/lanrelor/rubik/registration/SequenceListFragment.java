/*
 * Supplies PagedItemFragment's three factories. They are SequenceNumListTask as the paging
 * request, with this fragment as its listener; an empty raw ArrayList for the items; and a
 * ListItemSequenceNumAdapter over a list of items. Because the types are raw, nothing checks that
 * the items are SequenceNumModel until a row is bound.
 */
package com.lanrelor.rubik.registration;

import com.lanrelor.rubik.registration.adapter.ListItemSequenceNumAdapter;
import com.lanrelor.rubik.registration.task.SequenceNumListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemFragment;

/**
 * The queues of the doctors on duty, page by page.
 */
public class SequenceListFragment extends PagedItemFragment {

    @Override
    protected ListPagerRequestListener createRequest() {
        return new SequenceNumListTask(getActivity(), this);
    }

    @Override
    protected List createList() {
        return new ArrayList();
    }

    @Override
    protected FactoryAdapter createAdapter(List items) {
        return new ListItemSequenceNumAdapter(getActivity(), items);
    }
}
