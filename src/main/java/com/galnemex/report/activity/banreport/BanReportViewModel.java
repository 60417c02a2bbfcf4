/*
 * Holds the state of a ban report screen: two state holders made at construction and six
 * collaborators passed through the constructor, with no behavior beyond storing them.
 */
package com.galnemex.report.activity.banreport;

import X.BanReportAnalytics;
import X.BanReportFormatter;
import X.BanReportLogger;
import X.BanReportNavigator;
import X.BanReportRepository;
import X.BanReportTracker;
import X.BaseViewModel;
import X.StateHolder;
import X.StateHolderFactory;

public class BanReportViewModel extends BaseViewModel {

    /**
     * Made once per instance by the factory; the final reference never changes, so any holder of
     * it keeps the same object.
     */
    public final StateHolder resultState =
            StateHolderFactory.createStateHolder();

    public final StateHolder statusState =
            StateHolderFactory.createStateHolder();

    public final BanReportAnalytics analytics;
    public final BanReportLogger logger;
    public final BanReportTracker tracker;
    public final BanReportFormatter formatter;
    public final BanReportNavigator navigator;
    public final BanReportRepository repository;

    /**
     * The constructor does not set this, so it is null until other code assigns it.
     */
    public String reportId;

    /**
     * Parameters arrive in a different order from the fields, and each is stored as given,
     * unchecked.
     */
    public BanReportViewModel(
            BanReportLogger logger,
            BanReportFormatter formatter,
            BanReportNavigator navigator,
            BanReportTracker tracker,
            BanReportAnalytics analytics,
            BanReportRepository repository) {

        this.repository = repository;

        this.logger = logger;
        this.tracker = tracker;

        this.formatter = formatter;
        this.navigator = navigator;

        this.analytics = analytics;
    }


}
