package unnamed;

import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

public final class MapViewModel
  extends BaseViewModel<MapState> {

  public final GeoCodeAddressUseCase geoCodeAddressUseCase;
  public final io.reactivex.Scheduler mainScheduler;
  public GeoPoint uiState;
  public final SendGeoCodeUseCase sendGeoCodeUseCase;
  public boolean isLoading;
  public boolean hasLocationChanged;
  public final LiveValue<Event<MapResult>> result;
  public final MapAnalyticsHandler analytics;
  public final SendMessageUseCase sendMessageUseCase;
  /** Set by the find-me button until the device's location is found (or can't be). */
  public boolean findMeRequested;
  private final CompositeDisposable disposables = new CompositeDisposable();

  public MapViewModel(final MapAnalyticsHandler mapAnalyticsHandler, final SendMessageUseCase sendMessageUseCase,
    final GeoCodeAddressUseCase geoCodeAddressUseCaseGet,
    final SendGeoCodeUseCase sendGeoCodeUseCase,
    final io.reactivex.Scheduler mainScheduler) {
    super(new MapState(null, false, false, null, null, null, null, 127));
    Intrinsics.checkNotNullParameter(mapAnalyticsHandler, "mapAnalyticsHandler");
    Intrinsics.checkNotNullParameter(sendMessageUseCase, "sendMessageUseCase");
    Intrinsics.checkNotNullParameter(geoCodeAddressUseCaseGet, "geoCodeAddressUseCaseGet");
    Intrinsics.checkNotNullParameter(sendGeoCodeUseCase, "sendGeoCodeUseCase");
    Intrinsics.checkNotNullParameter(mainScheduler, "mainScheduler");
    this.analytics = mapAnalyticsHandler;
    this.sendMessageUseCase = sendMessageUseCase;
    this.geoCodeAddressUseCase = geoCodeAddressUseCaseGet;
    this.sendGeoCodeUseCase = sendGeoCodeUseCase;
    this.mainScheduler = mainScheduler;
    this.result = new LiveValue<>();
    this.uiState = new GeoPoint(0.0, 0.0, 0.0f, 7);
    disposables.add(geoCodeAddressUseCase.results().observeOn(mainScheduler)
      .subscribe(outcome -> updateState(new MarkerState(((Outcome.Success) outcome).getValue()))));
  }

  /** Looks up the address of the point the camera rests on; the panel shows loading meanwhile. */
  public void geoCode(GeoPoint position) {
    uiState = position;
    updateState(SendGeoCodeState.INSTANCE);
    geoCodeAddressUseCase.execute(position);
  }

  public void onAction(MapAction action) {
    if (action instanceof LocationAvailabilityAction) {
      boolean available = ((LocationAvailabilityAction) action).getAvailable();
      updateState(state -> MapState.copy(state, null, false, available, null, null, null, null, 123));
      // The map starts at the device's location when it can, and goes there again on find me.
      if (available && (findMeRequested || !hasLocationChanged)) {
        disposables.add(sendGeoCodeUseCase.execute().observeOn(mainScheduler)
          .subscribe(this::moveTo, error -> endFindMe()));
      } else {
        endFindMe();
      }
    } else if (action == MapAction.ScrollHandled.INSTANCE) {
      updateState(SendMessageState.INSTANCE);
    }
  }

  /** Once the location is sent, the chat scrolls to it when it shows again. */
  public void setStatus(MapStatus status) {
    analytics.tracker.track(AnalyticsEvent.ChatMessageSentMap.INSTANCE);
    updateState(state -> MapState.copy(state, null, status == MapStatus.SENT, false, null, null, null, null, 125));
  }

  /** The camera goes there, now or (the map not being ready yet) when the map is ready. */
  private void moveTo(GeoPoint position) {
    findMeRequested = false;
    hasLocationChanged = true;
    uiState = position;
    result.setValue(new Event<>(new MapResult.MoveCamera(position)));
  }

  /** Without the device's location, a find me in progress ends where the pin is. */
  private void endFindMe() {
    if (findMeRequested) {
      findMeRequested = false;
      geoCode(uiState);
    }
  }

  @Override
  protected void onCleared() {
    disposables.dispose();
  }
}
