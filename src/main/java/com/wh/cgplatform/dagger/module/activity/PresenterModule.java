/*
 * Supplies activity presenters, each built around a view interface the module holds. Each
 * constructor takes exactly one view type and stores it in its own field, leaving every other view
 * field null. A module therefore provides a working presenter only for the view it was built with;
 * any other provider still runs but hands its null field to the new presenter. Providers keep no
 * state beyond these fields and build a new presenter on each call.
 */
package com.wh.cgplatform.dagger.module.activity;

import com.wh.cgplatform.presenter.activity.FinishTaskPresenter;
import com.wh.cgplatform.presenter.activity.ForgetPresenter;
import com.wh.cgplatform.presenter.activity.InCidentInFoPresenter;
import com.wh.cgplatform.presenter.activity.IncidentToTaskPresenter;
import com.wh.cgplatform.presenter.activity.LoginPresenter;
import com.wh.cgplatform.presenter.activity.MapModePrewenter;
import com.wh.cgplatform.presenter.activity.MonitorListPresenter;
import com.wh.cgplatform.presenter.activity.MonitorPresenter;
import com.wh.cgplatform.presenter.activity.MyCarListPresenter;
import com.wh.cgplatform.presenter.activity.MyEquipmentsPresenter;
import com.wh.cgplatform.presenter.activity.OnlineUserListPresenter;
import com.wh.cgplatform.presenter.activity.PlotsListPresenter;
import com.wh.cgplatform.presenter.activity.PutIncidentPresenter;
import com.wh.cgplatform.presenter.activity.ResetPresenter;
import com.wh.cgplatform.presenter.activity.SearchHomePresenter;
import com.wh.cgplatform.presenter.activity.SearchLocationPresenter;
import com.wh.cgplatform.presenter.activity.SelectLocationPresenter;
import com.wh.cgplatform.presenter.activity.SplashPresenter;
import com.wh.cgplatform.presenter.activity.TaskDetailPresenter;
import com.wh.cgplatform.presenter.activity.UserOptionsPresenter;
import com.wh.cgplatform.ui.iview.IBaseView;
import com.wh.cgplatform.ui.iview.IFinishTaskView;
import com.wh.cgplatform.ui.iview.IForgetView;
import com.wh.cgplatform.ui.iview.IInCidentInFoView;
import com.wh.cgplatform.ui.iview.IIncidentToTaskView;
import com.wh.cgplatform.ui.iview.ILoginView;
import com.wh.cgplatform.ui.iview.IMapModeView;
import com.wh.cgplatform.ui.iview.IMonitorListView;
import com.wh.cgplatform.ui.iview.IMonitorView;
import com.wh.cgplatform.ui.iview.IMyCarListView;
import com.wh.cgplatform.ui.iview.IMyEquipmentsView;
import com.wh.cgplatform.ui.iview.IOnlineUserView;
import com.wh.cgplatform.ui.iview.IPlotsListView;
import com.wh.cgplatform.ui.iview.IPutIncidentView;
import com.wh.cgplatform.ui.iview.IResetView;
import com.wh.cgplatform.ui.iview.ISearchHomeView;
import com.wh.cgplatform.ui.iview.ISearchLocationView;
import com.wh.cgplatform.ui.iview.ISelectLocationView;
import com.wh.cgplatform.ui.iview.ISplashView;
import com.wh.cgplatform.ui.iview.ITaskDetailView;
import com.wh.cgplatform.ui.iview.IUserOptinosView;

import dagger.Module;
import dagger.Provides;

@Module
public class PresenterModule{
	/**
	 * One slot per view type; only the slot matching the constructor that was called is ever
	 * non-null.
	 */
	private ILoginView iLoginView;
	private IUserOptinosView iUserOptinosView;
	private IResetView iResetView;
	private IForgetView iForgetView;
	private IBaseView iBaseView;
	private IPutIncidentView iPutIncidentView;
	private IMyEquipmentsView iMyEquipmentsView;
	private IMyCarListView iMyCarListView;
	private ISearchLocationView iSearchLocationView;
	private ISplashView iSplashView;
	private IInCidentInFoView iInCidentInFoView;
	private ITaskDetailView iTaskDetailView;
	private IMonitorListView iMonitorListView;
	private IPlotsListView iPlotsListView;
	private IOnlineUserView iOnlineUserView;
	private IFinishTaskView iFinishTaskView;
	private IMapModeView iMapModeView;
	private ISearchHomeView iSearchHomeView;
	private ISelectLocationView iSelectLocationView;
	private IMonitorView iMonitorView;
	private IIncidentToTaskView iIncidentToTaskView;




	/**
	 * The overloads differ only by parameter type, so the argument's static type picks the
	 * constructor. An argument whose type implements two of these interfaces is ambiguous and
	 * needs a cast to compile.
	 */
	public PresenterModule(ILoginView iLoginView){
		this.iLoginView = iLoginView;
	}


	public PresenterModule(IUserOptinosView iUserOptinosView) {
		this.iUserOptinosView = iUserOptinosView;
	}


	public PresenterModule(IBaseView iBaseView) {
		this.iBaseView = iBaseView;
	}


	public PresenterModule(IResetView iResetView) {
		this.iResetView = iResetView;
	}

	public PresenterModule(IForgetView iForgetView) {
		this.iForgetView = iForgetView;
	}

	public PresenterModule(IPutIncidentView iPutIncidentView) {
		this.iPutIncidentView = iPutIncidentView;
	}


	public PresenterModule(IMyEquipmentsView iMyEquipmentsView) {
		this.iMyEquipmentsView = iMyEquipmentsView;
	}


	public PresenterModule(IMyCarListView iMyCarListView) {
		this.iMyCarListView = iMyCarListView;
	}

	public PresenterModule(ISearchLocationView iSearchLocationView) {
		this.iSearchLocationView = iSearchLocationView;
	}

	public PresenterModule(ISplashView iSplashView) {
		this.iSplashView = iSplashView;
	}


	public PresenterModule(IInCidentInFoView iInCidentInFoView) {
		this.iInCidentInFoView = iInCidentInFoView;
	}


	public PresenterModule(ITaskDetailView iTaskDetailView) {
		this.iTaskDetailView = iTaskDetailView;
	}


	public PresenterModule(IMonitorListView iMonitorListView) {
		this.iMonitorListView = iMonitorListView;
	}

    public PresenterModule(IPlotsListView iPlotsListView) {
		this.iPlotsListView = iPlotsListView;
    }

	public PresenterModule(IOnlineUserView iOnlineUserView) {
		this.iOnlineUserView = iOnlineUserView;
	}


	public PresenterModule(IFinishTaskView iFinishTaskView) {
		this.iFinishTaskView = iFinishTaskView;
	}


	public PresenterModule(IMapModeView iMapModeView) {
		this.iMapModeView = iMapModeView;
	}

	public PresenterModule(ISearchHomeView iSearchHomeView) {
		this.iSearchHomeView = iSearchHomeView;
	}

	public PresenterModule(ISelectLocationView iSelectLocationView) {
		this.iSelectLocationView = iSelectLocationView;
	}

	public PresenterModule(IMonitorView iMonitorView) {
		this.iMonitorView = iMonitorView;
	}

	public PresenterModule(IIncidentToTaskView iIncidentToTaskView) {
		this.iIncidentToTaskView = iIncidentToTaskView;
	}


	/**
	 * Returns a new LoginPresenter per call, around iLoginView. That field is non-null only when
	 * the module was built with the ILoginView constructor. The same pattern holds for every
	 * provider below.
	 */
	@Provides
	public LoginPresenter provideLoginPresenter(){
		return new LoginPresenter(iLoginView);
	}


	@Provides
	public UserOptionsPresenter provideUserOptionsPresenter(){
		return new UserOptionsPresenter(iUserOptinosView);
	}

	@Provides
	public ResetPresenter provideResetPresenter(){
		return new ResetPresenter(iResetView);
	}

	@Provides
	public ForgetPresenter provideForgetPresenter(){
		return new ForgetPresenter(iForgetView);
	}

	@Provides
	public MyEquipmentsPresenter provideMyEquipmentsPresenter(){
		return new MyEquipmentsPresenter(iMyEquipmentsView);
	}

	@Provides
	public MyCarListPresenter provideMyCarListPresenter(){
		return new MyCarListPresenter(iMyCarListView);
	}


	/**
	 * Of the views, this provider reads iPutIncidentView, which the IPutIncidentView constructor
	 * sets.
	 */
	@Provides
	public PutIncidentPresenter providePutIncidentPresenter(){
		return new PutIncidentPresenter(iPutIncidentView);
	}

	@Provides
	public SearchLocationPresenter provideSearchLocationPresenter(){
		return new SearchLocationPresenter(iSearchLocationView);
	}

	@Provides
	public SplashPresenter provideSplashPresenter(){
		return new SplashPresenter(iSplashView);
	}

	@Provides
	public InCidentInFoPresenter provideInCidentInFoPresenter() {
		return new InCidentInFoPresenter(iInCidentInFoView);
	}

	@Provides
	public TaskDetailPresenter provideTaskDetailPresenter() {
		return new TaskDetailPresenter(iTaskDetailView);
	}


	@Provides
	public MonitorListPresenter provideMonitorListPresenter() {
		return new MonitorListPresenter(iMonitorListView);
	}


	/**
	 * The factory PresenterModule_PlotsListPresenterFactory calls this method by its exact name,
	 * so a rename must be matched there. Dagger binds by return type, not by name.
	 */
	@Provides
	public PlotsListPresenter plotsListPresenter() {
		return new PlotsListPresenter(iPlotsListView);
	}

	/**
	 * PresenterModule_OnlineUserListPresenterFactory calls this method by name. Note that the view
	 * field read is iOnlineUserView, set by the IOnlineUserView constructor.
	 */
	@Provides
	public OnlineUserListPresenter onlineUserListPresenter() {
		return new OnlineUserListPresenter(iOnlineUserView);
	}



	@Provides
	public FinishTaskPresenter provideFinishTaskPresenter() {
		return new FinishTaskPresenter(iFinishTaskView);
	}


	/**
	 * The return type MapModePrewenter is the binding key, so injection sites must request exactly
	 * that type.
	 */
	@Provides
	public MapModePrewenter provideMapModePrewenter(){
		return new MapModePrewenter(iMapModeView);
	}

	@Provides
	public SearchHomePresenter provideSearchHomePresenter() {
		return new SearchHomePresenter(iSearchHomeView);
	}

	/**
	 * The method name has no bearing on injection, because Dagger matches providers by return type
	 * SelectLocationPresenter.
	 */
	@Provides
	public SelectLocationPresenter SelectLocationPresenterPresenter() {
		return new SelectLocationPresenter(iSelectLocationView);
	}

	@Provides
	public MonitorPresenter provideMonitorPresenter() {
		return new MonitorPresenter(iMonitorView);
	}

	/**
	 * Reads iIncidentToTaskView, which is non-null only for modules built with the
	 * IIncidentToTaskView constructor.
	 */
	@Provides
	public IncidentToTaskPresenter provideIncidentToTaskPresenter() {
		return new IncidentToTaskPresenter(iIncidentToTaskView);
	}
	
}
