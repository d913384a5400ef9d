package unnamed;

public final class MapViewModel
  extends BaseViewModel<MapViewState> {

  public final GeoCodeAddressUseCase geoCodeAddressUseCase;
  public final io.reactivex.Scheduler mainScheduler;
  public MapPosition uiState;
  public final SendGeoCodeUseCase sendGeoCodeUseCase;
  public boolean isLoading;
  public boolean hasLocationChanged;
  public final LiveValue<SingleEvent<MapEvent>> resultState;
  public final MapAnalyticsHandler mapAnalytics;
  public final SendMessageUseCase sendMessageUseCase;

  public MapViewModel(final MapAnalyticsHandler mapAnalyticsHandler, final SendMessageUseCase sendMessageUseCase,
    final GeoCodeAddressUseCase geoCodeAddressUseCaseGet,
    final SendGeoCodeUseCase sendGeoCodeUseCase,
    final io.reactivex.Scheduler mainScheduler) {
    super(new MapViewState(null, false, false, null, null, null, null, 127));
    Objects2.checkNotNullParameter(mapAnalyticsHandler, "mapAnalyticsHandler");
    Objects2.checkNotNullParameter(sendMessageUseCase, "sendMessageUseCase");
    Objects2.checkNotNullParameter(geoCodeAddressUseCaseGet, "geoCodeAddressUseCaseGet");
    Objects2.checkNotNullParameter(sendGeoCodeUseCase, "sendGeoCodeUseCase");
    Objects2.checkNotNullParameter(mainScheduler, "mainScheduler");
    this.mapAnalytics = mapAnalyticsHandler;
    this.sendMessageUseCase = sendMessageUseCase;
    this.geoCodeAddressUseCase = geoCodeAddressUseCaseGet;
    this.sendGeoCodeUseCase = sendGeoCodeUseCase;
    this.mainScheduler = mainScheduler;
    this.resultState = new LiveValue<>();
    this.uiState = new MapPosition(0.0, 0.0, 0.0f, 7);
  }
}
