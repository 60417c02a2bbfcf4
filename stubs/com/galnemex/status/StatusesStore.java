// Stand-in for the messenger app's store of its contacts' statuses: it hands the unseen and the seen ones to the status list.
package com.galnemex.status;

import com.galnemex.core.yo;

import java.util.ArrayList;
import java.util.List;

import X._35j;

public class StatusesStore {

    public void setStatuses(List<_35j> statuses) {
        List<_35j> unseen = new ArrayList<>();
        List<_35j> seen = new ArrayList<>();
        for (_35j status : statuses)
            (status.A01 > 0 ? unseen : seen).add(status);
        yo.setUSList(unseen);
        yo.setSSList(seen);
    }
}
