/*
 * Holds two untyped values, target and argument, and reuses them across several callback
 * interfaces. Each method casts the pair to the types it expects. Depending on which method the
 * caller invokes, the pair forwards load data to a media source listener, stores a pending track
 * format on a metrics listener, scores a decoder against a format, folds a batch of analytics
 * events into platform playback metrics, checks credentials against the panel API, or reads cached
 * categories from disk. The caller must build the instance with the pair that matches the method
 * it will call, because a mismatch fails with ClassCastException at the first cast.
 */
package app.catalog;

import media.DrmInitData;
import media.DrmSchemes;
import media.FlagSet;
import media.MetadataFormat;
import media.ParserException;
import media.PlaybackException;
import media.Timeline;
import media.Tracks;
import media.TracksGroup;

import datasource.DataSourceNetworkException;
import datasource.FileDataSourceException;
import datasource.HttpDataSourceException;
import datasource.InvalidContentTypeException;
import datasource.InvalidResponseCodeException;

import playback.PendingFormat;

import player.PlaybackSession;
import player.PlayerException;

import android.content.Context;
import android.media.DeniedByServerException;
import android.media.MediaCodec;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.os.SystemClock;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.util.SparseArray;

import codec.MediaCodecUtil;
import codec.ScoreProvider;
import codec.CodecInfo;
import codec.DecoderException;
import codec.DecoderInitException;

import mediasource.MediaSourceEventListener;
import mediasource.MediaPeriodId;

import com.google.common.collect.UnmodifiableListIterator;

import app.home.callbacks.SwitchRunnable;
import app.media.store.LongBitSet;
import app.media.store.Provider;

import analytics.AnalyticsDispatcher;
import analytics.EventTime;
import analytics.MetricsApi;
import analytics.MetricsListener;
import analytics.MetricsStateApi;
import analytics.SessionDescriptor;
import analytics.SessionManager;
import api.PanelUrls;
import audio.AudioWriteException;
import audio.AudioInitException;
import drm.DrmLicenseException;
import drm.DrmSessionException;
import drm.EventDispatcher;
import drm.UnsupportedDrmException;
import metrics.ErrorInfo;
import util.ListenerSetEvent;
import util.ListenerCallback;
import util.ListenerEvent;
import util.LogTags;
import util.NetworkTypeObserver;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import xyz.lorbedor.vizziongood.model.Category;
import xyz.lorbedor.vizziongood.model.Credentials;
import xyz.lorbedor.vizziongood.model.MediaKind;

public final class CatalogStore implements StreamTask, Provider, ListenerCallback, ListenerSetEvent, ScoreProvider, ListenerEvent {

    /**
     * Its runtime type depends on the entry point: an EventDispatcher, EventTime, Context,
     * AnalyticsDispatcher, ApiClient or TmdbHomeRepository.
     */
    public final Object target;
    /**
     * Companion value cast alongside target: load data, a format, the player, credentials or a
     * media kind, matching the method being called.
     */
    public final Object argument;

    public CatalogStore(Object obj, Object obj2) {

        this.target = obj;
        this.argument = obj2;

    }

    @Override
    public void applyTo(Object obj) {
        // Reads the window index and period id from the dispatcher when applied and hands them to
        // the listener together with the stored load data.
        MediaSourceEventListener prefs = (MediaSourceEventListener) obj;
        EventDispatcher dispatcher = (EventDispatcher) this.target;
        int windowIndex = dispatcher.windowIndex;
        mediasource.MediaLoadData loadData = (mediasource.MediaLoadData) this.argument;
        prefs.onPeriodLoadData(windowIndex, dispatcher.periodId, loadData);
    }

    @Override
    public void applyFormat(Object obj) {

        // The getClass calls in this method only serve to throw NullPointerException when the
        // listener, format or period id is null.
        MetricsListener listener = (MetricsListener) obj;

        listener.getClass();
        EventTime eventTime = (EventTime) this.target;
        MediaPeriodId periodId = eventTime.periodId;
        // Load data for an event that has no period id is dropped, because no session id can be
        // resolved without it.
        if (periodId != null) {
            mediasource.MediaLoadData loadData = (mediasource.MediaLoadData) this.argument;
            MetadataFormat format = loadData.format;
            format.getClass();
            periodId.getClass();
            Timeline timeline = eventTime.timeline;
            // The session id comes from the event's own timeline and period id, and it is stored
            // with the format and its selection reason until the next metrics update consumes it.
            String sessionId = listener.sessionManager.sessionIdFor(timeline, periodId);
            int reason = loadData.selectionReason;
            PendingFormat pending = new PendingFormat(format, reason, sessionId);
            // Track types 0 and 2 both fill the video slot, 1 fills the audio slot and 3 the text
            // slot, and any other type leaves every slot untouched. A newer load replaces a
            // pending format in the same slot that has not been consumed yet.
            switch (loadData.trackType) {
                case 0:
                case 2:
                    listener.pendingVideoFormat = pending;
                    break;
                case 1:
                    listener.pendingAudioFormat = pending;
                    break;
                case 3:
                    listener.pendingTextFormat = pending;
                    break;
            }


        }
    }

    @Override
    public int canHandle(Object obj) {

        // Returns 1 only when three things hold: the codec's MIME type equals the format's MIME
        // type or its alternative, isFormatSupported accepts the format for the stored context,
        // and canDecode accepts it. Otherwise it returns 0. For example, a codec that matches only
        // the alternative MIME type still scores 1 if both support checks pass.
        CodecInfo codecInfo = (CodecInfo) obj;
        codecInfo.getClass();
        MetadataFormat format = (MetadataFormat) this.argument;
        String mimeType = format.mimeType;
        String codecMimeType = codecInfo.mimeType;
        boolean eq = codecMimeType.equals(mimeType) || codecMimeType.equals(MediaCodecUtil.alternativeMimeType(format));
        if (eq && codecInfo.isFormatSupported((Context) this.target, format, false)) {
            if (codecInfo.canDecode(format)) {
                return 1;
            }
        }

        return 0;
    }

    @Override
    public void updateMetrics(Object obj, FlagSet events) {
        // Runs in two passes. First it copies the EventTime of every flagged event out of the
        // dispatcher. Then it updates sessions per event and derives timeline, DRM, underrun,
        // error, track format, network, playback state and session-end updates once for the whole
        // batch.
        AnalyticsDispatcher dispatcher = (AnalyticsDispatcher) this.target;
        PlaybackSession player = (PlaybackSession) this.argument;
        MetricsListener listener = (MetricsListener) obj;

        SparseArray eventTimes = dispatcher.eventTimes;
        // Because getClass is called on each lookup, this copy throws NullPointerException if any
        // flagged event has no stored EventTime, and it does so before any listener state is
        // changed.
        SparseArray selected = new SparseArray<>(events.flags.size());
        for (int i = 0; i < events.flags.size(); i++) {
            int event = events.get(i);
            EventTime eventTime = (EventTime) eventTimes.get(event);
            eventTime.getClass();
            selected.append(event, eventTime);
        }

        listener.getClass();
        // An empty batch changes nothing, not even the network type or playback state checks
        // further down.
        if (events.flags.size() != 0) {
            for (int i = 0; i < events.flags.size(); i++) {
                int event = events.get(i);
                EventTime eventTime = (EventTime) selected.get(event);
                eventTime.getClass();

                // Event 0 reconciles sessions against the new timeline while holding the session
                // manager's lock. Event 11 goes to position-discontinuity handling with the
                // listener's player, and every other event goes through handleEvent.
                if (event == 0) {
                    SessionManager sessionManager = listener.sessionManager;
                    synchronized (sessionManager) {
                        sessionManager.listener.getClass();
                        // The old timeline is kept so that each session can try to resolve itself
                        // from the previous timeline into the new one.
                        Timeline previousTimeline = sessionManager.currentTimeline;
                        sessionManager.currentTimeline = eventTime.timeline;
                        Iterator iterator = sessionManager.sessions.values().iterator();
                        while (iterator.hasNext()) {
                            SessionDescriptor session = (SessionDescriptor) iterator.next();
                            // A session survives only if it resolves in the new timeline and is
                            // not finished at this event time. Otherwise it is removed, it ends
                            // the current session if its id is current, and it reports as finished
                            // only if it had started.
                            if (session.resolveTimeline(previousTimeline, sessionManager.currentTimeline) && !session.isFinished(eventTime)) {
                                continue;
                            }
                            iterator.remove();
                            if (session.sessionId.equals(sessionManager.currentSessionId)) {
                                sessionManager.finishCurrentSession(session);
                            }
                            if (session.started) {
                                sessionManager.listener.onSessionFinished(eventTime, session.sessionId);
                            }
                        }
                        // This is called after the pruning loop, so it sees only the sessions that
                        // survived it.
                        sessionManager.updateSessions(eventTime);
                    }
                } else if (event == 11) {
                    listener.sessionManager.handlePositionDiscontinuity(eventTime, listener.player);
                } else {
                    listener.sessionManager.handleEvent(eventTime);
                }
            }
            // One timestamp, taken after session handling, is shared by every event emitted below,
            // so their times since creation agree.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Timeline changes are passed on to the listener only while a metrics builder exists.
            if (events.flags.get(0)) {
                EventTime eventTime = (EventTime) selected.get(0);
                eventTime.getClass();
                if (listener.metricsBuilder != null) {
                    listener.onTimelineChanged(eventTime.timeline, eventTime.periodId);
                }
            }
            // Scans groups in order for the first selected track whose format carries DRM init
            // data. Selected tracks without that data are skipped, and drmInitData ends up null if
            // no selected track has any.
            if (events.flags.get(2) && listener.metricsBuilder != null) {
                UnmodifiableListIterator iterator = player.getTracks().groups.listIterator(0);
                DrmInitData drmInitData;
                search:
                while (true) {
                    if (!iterator.hasNext()) {
                        drmInitData = null;
                        break;
                    }
                    TracksGroup tracksGroup = (TracksGroup) iterator.next();
                    for (int i = 0; i < tracksGroup.length; i++) {
                        if (tracksGroup.selected[i]) {
                            drmInitData = tracksGroup.group.formats[i].drmInitData;
                            if (drmInitData != null) {
                                break search;
                            }
                        }
                    }
                }

                if (drmInitData != null) {
                    PlaybackMetrics.Builder builder = (PlaybackMetrics.Builder) listener.metricsBuilder;
                    int i = 0;
                    int drmType;
                    // The first scheme whose UUID matches one of the three DrmSchemes constants
                    // decides the type: 3, 2 or 6, in the order checked. If no scheme matches, or
                    // the scheme count is zero, the type is 1. For example, schemes [unknown,
                    // PLAYREADY] give 2.
                    while (true) {
                        if (i >= drmInitData.schemeDataCount) {
                            drmType = 1;
                            break;
                        }
                        UUID uuid = drmInitData.schemeDatas[i].uuid;
                        if (uuid.equals(DrmSchemes.WIDEVINE_UUID)) {
                            drmType = 3;
                            break;
                        }

                        if (uuid.equals(DrmSchemes.PLAYREADY_UUID)) {
                            drmType = 2;
                            break;
                        }
                        if (uuid.equals(DrmSchemes.CLEARKEY_UUID)) {
                            drmType = 6;
                            break;
                        }
                        i++;
                    }
                    MetricsApi.setDrmType(builder, drmType);
                }
            }
            // A batch containing event 1011 adds exactly one to the underrun count.
            if (events.flags.get(1011)) {
                listener.underrunCount++;
            }
            PlaybackException error = listener.pendingError;
            // State 5 is what gets compared and reported while the listener is seeking, because
            // the block below assigns state only when it is not seeking.
            int state = 5;
            if (error != null) {
                // When the last error data type is 4, content-type and parser failures map to 10
                // instead of 11.
                int manifestError = listener.errorDataType == 4 ? 1 : 0;
                int playbackErrorCode = error.errorCode;
                // Map the playback error to a metrics error code and sub-code.
                ErrorInfo errorInfo;
                // Error code 1001 maps to (20, 0) before the cause is inspected, so this branch is
                // the only one that does not dereference the cause.
                if (playbackErrorCode == 1001) {
                    errorInfo = new ErrorInfo(20, 0);
                } else {
                    int rendererError;
                    int formatSupport;
                    // Only a PlayerException of type 1 counts as a renderer error. Its format
                    // support level then chooses among 35, 15 and 23 when the cause is not an
                    // IOException.
                    if (error instanceof PlayerException) {
                        PlayerException playerException = (PlayerException) error;
                        if (playerException.type == 1) {
                            rendererError = 1;
                        } else {
                            rendererError = 0;
                        }
                        formatSupport = playerException.formatSupport;
                    } else {
                        rendererError = 0;
                        formatSupport = 0;
                    }
                    Throwable cause = error.getCause();
                    // Every other error must carry a cause, and a null cause throws
                    // NullPointerException here.
                    cause.getClass();
                    // IO causes are classified by exception type. A response-code error carries
                    // the HTTP response code as its sub-code. Content-type and parser errors map
                    // to 10 or 11. Network-level errors are split by connectivity and inner cause.
                    // The rest are checked for error code 1002, DRM session failures and missing
                    // files, with 9 as the fallback.
                    if (cause instanceof IOException) {
                        if (cause instanceof InvalidResponseCodeException) {
                            InvalidResponseCodeException responseException = (InvalidResponseCodeException) cause;
                            errorInfo = new ErrorInfo(5, responseException.responseCode);
                        } else if (!(cause instanceof InvalidContentTypeException) && !(cause instanceof ParserException)) {
                            boolean httpError = cause instanceof HttpDataSourceException;
                            if (!httpError && !(cause instanceof DataSourceNetworkException)) {
                                if (playbackErrorCode == 1002) {
                                    errorInfo = new ErrorInfo(21, 0);
                                } else if (cause instanceof DrmSessionException) {
                                    // A DRM session failure must wrap a cause, since a null one
                                    // throws NullPointerException at getClass.
                                    Throwable drmCause = cause.getCause();
                                    drmCause.getClass();
                                    // For a MediaDrm state exception, the diagnostic info is
                                    // reduced to a code whose category picks 24, 28, 25 or 26,
                                    // with 27 for any other category. The diagnostic code itself
                                    // becomes the sub-code.
                                    if (drmCause instanceof MediaDrm.MediaDrmStateException) {
                                        int diagnosticCode = LogTags.diagnosticErrorCode(((MediaDrm.MediaDrmStateException) drmCause).getDiagnosticInfo());
                                        int drmErrorCode;
                                        switch (LogTags.errorCategory(diagnosticCode)) {
                                            case 6002:
                                                drmErrorCode = 24;
                                                break;
                                            case 6003:
                                                drmErrorCode = 28;
                                                break;
                                            case 6004:
                                                drmErrorCode = 25;
                                                break;
                                            case 6005:
                                                drmErrorCode = 26;
                                                break;
                                            default:
                                                drmErrorCode = 27;
                                                break;
                                        }
                                        errorInfo = new ErrorInfo(drmErrorCode, diagnosticCode);
                                    } else if (drmCause instanceof MediaDrmResetException) {
                                        // The remaining DRM causes each map to a fixed code by
                                        // their type, and anything not listed gets 30.
                                        errorInfo = new ErrorInfo(27, 0);
                                    } else if (drmCause instanceof NotProvisionedException) {
                                        errorInfo = new ErrorInfo(24, 0);
                                    } else if (drmCause instanceof DeniedByServerException) {
                                        errorInfo = new ErrorInfo(29, 0);
                                    } else if (drmCause instanceof UnsupportedDrmException) {
                                        errorInfo = new ErrorInfo(23, 0);
                                    } else if (drmCause instanceof DrmLicenseException) {
                                        errorInfo = new ErrorInfo(28, 0);
                                    } else {
                                        errorInfo = new ErrorInfo(30, 0);
                                    }
                                } else if (cause instanceof FileDataSourceException && cause.getCause() instanceof FileNotFoundException) {
                                    // A missing file whose underlying ErrnoException reports
                                    // EACCES becomes 32. Any other missing-file case, including
                                    // one with no errno cause, becomes 31.
                                    Throwable fileCause = cause.getCause();
                                    fileCause.getClass();
                                    Throwable errnoCause = fileCause.getCause();
                                    if (errnoCause instanceof ErrnoException
                                            && ((ErrnoException) errnoCause).errno == OsConstants.EACCES) {
                                        errorInfo = new ErrorInfo(32, 0);
                                    } else {
                                        errorInfo = new ErrorInfo(31, 0);
                                    }
                                } else {
                                    errorInfo = new ErrorInfo(9, 0);
                                }
                            } else if (NetworkTypeObserver.getInstance(listener.context).getNetworkType() == 1) {
                                // A network-level failure is reported as 3 whenever the observer's
                                // network type is 1, whatever the exception details are.
                                errorInfo = new ErrorInfo(3, 0);
                            } else {
                                // Otherwise the wrapped cause decides: an unknown host gives 6, a
                                // socket timeout gives 7, an HTTP data source exception of type 1
                                // gives 4, and anything else gives 8.
                                Throwable networkCause = cause.getCause();
                                if (networkCause instanceof UnknownHostException) {
                                    errorInfo = new ErrorInfo(6, 0);
                                } else if (networkCause instanceof SocketTimeoutException) {
                                    errorInfo = new ErrorInfo(7, 0);
                                } else if (httpError && ((HttpDataSourceException) cause).type == 1) {
                                    errorInfo = new ErrorInfo(4, 0);
                                } else {
                                    errorInfo = new ErrorInfo(8, 0);
                                }
                            }
                        } else {
                            errorInfo = new ErrorInfo(manifestError != 0 ? 10 : 11, 0);
                        }
                    } else {
                        // The code starts at 27 so that a crypto error whose category is not in
                        // the table below keeps 27.
                        int drmErrorCode = 27;
                        // Renderer errors are classified by format support before the cause is
                        // examined: 0 or 1 gives 35, 3 gives 15 and 2 gives 23. Any other support
                        // level falls through to the cause checks.
                        if (rendererError != 0 && (formatSupport == 0 || formatSupport == 1)) {
                            errorInfo = new ErrorInfo(35, 0);
                        } else if (rendererError != 0 && formatSupport == 3) {
                            errorInfo = new ErrorInfo(15, 0);
                        } else if (rendererError != 0 && formatSupport == 2) {
                            errorInfo = new ErrorInfo(23, 0);
                        } else if (cause instanceof DecoderInitException) {
                            // The decoder's diagnostic info string is reduced to a numeric code,
                            // which is then used as the sub-code.
                            int diagnosticCode = LogTags.diagnosticErrorCode(((DecoderInitException) cause).diagnosticInfo);
                            errorInfo = new ErrorInfo(13, diagnosticCode);
                        } else if (cause instanceof DecoderException) {
                            DecoderException decoderException = (DecoderException) cause;
                            errorInfo = new ErrorInfo(14, decoderException.errorCode);
                        } else if (cause instanceof OutOfMemoryError) {
                            errorInfo = new ErrorInfo(14, 0);
                        } else if (cause instanceof AudioInitException) {
                            errorInfo = new ErrorInfo(17, 0);
                        } else if (cause instanceof AudioWriteException) {
                            AudioWriteException writeException = (AudioWriteException) cause;
                            errorInfo = new ErrorInfo(18, writeException.errorCode);
                        } else if (cause instanceof MediaCodec.CryptoException) {
                            // Crypto errors use the same category table as MediaDrm state
                            // exceptions and keep the raw error code as their sub-code.
                            int errorCode = ((MediaCodec.CryptoException) cause).getErrorCode();
                            switch (LogTags.errorCategory(errorCode)) {
                                case 6002:
                                    drmErrorCode = 24;
                                    break;
                                case 6003:
                                    drmErrorCode = 28;
                                    break;
                                case 6004:
                                    drmErrorCode = 25;
                                    break;
                                case 6005:
                                    drmErrorCode = 26;
                                    break;
                                default:
                                    break;
                            }
                            errorInfo = new ErrorInfo(drmErrorCode, errorCode);
                        } else {
                            errorInfo = new ErrorInfo(22, 0);
                        }
                    }
                }
                // Time since creation is the shared timestamp minus the listener's start time. The
                // finished event is handed to the listener's executor wrapped with tag 18 instead
                // of being reported here directly.
                PlaybackErrorEvent event = MetricsApi.newErrorEventBuilder().setTimeSinceCreatedMillis(elapsedRealtime - listener.startTimeMs)
                        .setErrorCode(errorInfo.errorCode).setSubErrorCode(errorInfo.subErrorCode).setException(error).build();
                SwitchRunnable task = new SwitchRunnable(listener, 18, event);
                listener.executor.execute(task);
                // Clearing pendingError means a later batch will not report the same error again,
                // and metricsChanged records that the accumulated metrics now differ.
                listener.metricsChanged = true;
                listener.pendingError = null;
            }
            // When tracks change and at least one of video, audio or text is present, each missing
            // type whose current format is set has that format cleared and a null format change
            // reported. Note that the report index differs from the track type: video reports 1,
            // audio 0 and text 2.
            if (events.flags.get(2)) {
                Tracks tracks = player.getTracks();
                boolean hasVideo = tracks.containsType(2);
                boolean hasAudio = tracks.containsType(1);
                boolean hasText = tracks.containsType(3);
                if (hasVideo || hasAudio || hasText) {
                    if (!hasVideo && !Objects.equals(listener.videoFormat, null)) {
                        int reason = listener.videoFormat == null ? 1 : 0;
                        listener.videoFormat = null;
                        listener.reportFormatChange(1, elapsedRealtime, null, reason);
                    }
                    if (!hasAudio && !Objects.equals(listener.audioFormat, null)) {
                        int reason = listener.audioFormat == null ? 1 : 0;
                        listener.audioFormat = null;
                        listener.reportFormatChange(0, elapsedRealtime, null, reason);
                    }
                    if (!hasText && !Objects.equals(listener.textFormat, null)) {
                        int reason = listener.textFormat == null ? 1 : 0;
                        listener.textFormat = null;
                        listener.reportFormatChange(2, elapsedRealtime, null, reason);
                    }
                }
            }
            // A pending video format is applied only once its height is known (not -1). Until then
            // it stays pending for a later batch. A change is reported only if the format differs,
            // and a first format after none, carrying reason 0, is reported with reason 1.
            if (listener.isPendingValid(listener.pendingVideoFormat)) {
                PendingFormat pending = listener.pendingVideoFormat;
                MetadataFormat format = (MetadataFormat) pending.format;
                if (format.height != -1) {
                    int reason = pending.reason;
                    if (!Objects.equals(listener.videoFormat, format)) {
                        int changeReason = (listener.videoFormat != null || reason != 0) ? reason : 1;
                        listener.videoFormat = format;
                        listener.reportFormatChange(1, elapsedRealtime, format, changeReason);
                    }
                    listener.pendingVideoFormat = null;
                }
            }
            // Audio has no height check. A valid pending format is always consumed in this batch,
            // and if it equals the current one nothing is reported.
            if (listener.isPendingValid(listener.pendingAudioFormat)) {
                PendingFormat pending = listener.pendingAudioFormat;
                MetadataFormat format = (MetadataFormat) pending.format;
                int reason = pending.reason;
                if (!Objects.equals(listener.audioFormat, format)) {
                    int changeReason = (listener.audioFormat != null || reason != 0) ? reason : 1;
                    listener.audioFormat = format;
                    listener.reportFormatChange(0, elapsedRealtime, format, changeReason);
                }
                listener.pendingAudioFormat = null;
            }
            // Text follows the same rules as audio and also reports index 2.
            if (listener.isPendingValid(listener.pendingTextFormat)) {
                PendingFormat pending = listener.pendingTextFormat;
                MetadataFormat format = (MetadataFormat) pending.format;
                int reason = pending.reason;
                if (!Objects.equals(listener.textFormat, format)) {
                    int changeReason = (listener.textFormat != null || reason != 0) ? reason : 1;
                    listener.textFormat = format;
                    listener.reportFormatChange(2, elapsedRealtime, format, changeReason);
                }
                listener.pendingTextFormat = null;
            }

            int networkType;
            // Maps the observer's network type to the metrics value. For example, 3 becomes 4 and
            // 7 becomes 3, while 6, 8, negative values and anything above 10 fall back to 1.
            switch (NetworkTypeObserver.getInstance(listener.context).getNetworkType()) {
                case 0:
                    networkType = 0;
                    break;
                case 1:
                    networkType = 9;
                    break;
                case 2:
                    networkType = 2;
                    break;
                case 3:
                    networkType = 4;
                    break;
                case 4:
                    networkType = 5;
                    break;
                case 5:
                    networkType = 6;
                    break;
                case 7:
                    networkType = 3;
                    break;
                case 9:
                    networkType = 8;
                    break;
                case 10:
                    networkType = 7;
                    break;
                default:
                    networkType = 1;
                    break;
            }
            // A network event is posted only when the mapped type differs from the last one
            // stored, so repeated batches on the same network post nothing.
            if (networkType != listener.networkType) {
                listener.networkType = networkType;
                NetworkEvent event = MetricsApi.newNetworkEventBuilder().setNetworkType(networkType).setTimeSinceCreatedMillis(elapsedRealtime - listener.startTimeMs).build();
                SwitchRunnable task = new SwitchRunnable(listener, 17, event);
                listener.executor.execute(task);
            }
            // The seeking flag survives only while the player stays in state 2.
            if (player.getPlaybackState() != 2) {
                listener.seeking = false;
            }
            player.verifyApplicationThread();
            // failed latches. It is set only when event 10 arrives while the player holds an
            // error, and it is cleared as soon as the player's error is gone.
            if (player.playbackInfo.error == null) {
                listener.failed = false;
            } else if (events.flags.get(10)) {
                listener.failed = true;
            }
            int playbackState = player.getPlaybackState();
            // The checks apply in this order: seeking keeps 5, then failed gives 13, then player
            // state 4 gives 11, and otherwise 12 is refined by states 2 and 3. For example, state
            // 2 with playWhenReady true and suppression 0 gives 6 after a previous state other
            // than 0, 2 or 12, but gives 2 right after one of those.
            if (!listener.seeking) {
                if (listener.failed) {
                    state = 13;
                } else if (playbackState == 4) {
                    state = 11;
                } else {
                    state = 12;
                    if (playbackState == 2) {
                        int previousState = listener.playbackState;
                        if (previousState != 0 && previousState != 2 && previousState != 12) {
                            if (!player.getPlayWhenReady()) {
                                state = 7;
                            } else if (player.getSuppressionReason() != 0) {
                                state = 10;
                            } else {
                                state = 6;
                            }
                        } else {
                            state = 2;
                        }
                    } else if (playbackState == 3) {
                        if (!player.getPlayWhenReady()) {
                            state = 4;
                        } else if (player.getSuppressionReason() != 0) {
                            state = 9;
                        } else {
                            state = 3;
                        }
                    } else if (playbackState != 1 || listener.playbackState == 0) {
                        // This is reached for player states other than 2, 3 and 4, except for
                        // state 1 with a non-zero previous state, which keeps 12. In this case the
                        // previous value is repeated, so no state event follows.
                        state = listener.playbackState;
                    }
                }
            }
            // A state event is posted, and metricsChanged set, only when the computed state
            // differs from the stored one.
            if (listener.playbackState != state) {
                listener.playbackState = state;
                listener.metricsChanged = true;
                PlaybackStateEvent event = MetricsStateApi.newStateEventBuilder().setState(listener.playbackState).setTimeSinceCreatedMillis(elapsedRealtime - listener.startTimeMs).build();
                SwitchRunnable task = new SwitchRunnable(listener, 20, event);
                listener.executor.execute(task);
            }
            // Event 1028 finishes every session last, after all other metrics for the batch have
            // been handled.
            if (events.flags.get(1028)) {
                SessionManager sessionManager = listener.sessionManager;
                EventTime eventTime = (EventTime) selected.get(1028);
                eventTime.getClass();
                sessionManager.finishAllSessions(eventTime);
            }
        }
    }

    @Override
    public final Object call() throws IOException, JSONException {

        // Checks the credentials by fetching the panel API response. The plain strings Failed or
        // false (in any case) and a body without a user_info object give false. Otherwise the
        // result is true only when auth is 1 and status is empty or Active, ignoring case. For
        // example, auth 1 with status Expired gives false, and a body that is not JSON throws
        // JSONException.
        ApiClient apiClient = (ApiClient) this.target;
        apiClient.getClass();
        Credentials credentials = (Credentials) this.argument;
        // The response is trimmed so that surrounding whitespace cannot defeat the plain-string
        // checks below.
        String string = ApiClient.fetchText(PanelUrls.apiRequest(credentials, null, null)).trim();
        if (string.equalsIgnoreCase("Failed")) {
            return Boolean.FALSE;
        }
        if (string.equalsIgnoreCase("false")) {
            return Boolean.FALSE;
        }
        JSONObject jSONObject = new JSONObject(string);
        JSONObject jSONObject2 = jSONObject.optJSONObject("user_info");
        if (jSONObject2 == null) {
            return Boolean.FALSE;
        }
        boolean bl2 = jSONObject2.optInt("auth", 0) == 1;
        String string2 = jSONObject2.optString("status", "");
        return bl2 && (string2.isEmpty() || "Active".equalsIgnoreCase(string2));

    }

    @Override
    public final LongBitSet get() {
        // Reads the cached category list for this media kind from a file whose key is built from
        // the kind's name, for example categories_EPISODE. When readCachedJson returns null, the
        // result is an empty list with timestamp 0. Items that are not JSON objects are skipped,
        // and a missing saved_at also reads as 0.
        TmdbHomeRepository repository;
        repository = (TmdbHomeRepository) this.target;

        repository.getClass();
        String str = "categories_" + ((MediaKind) this.argument).name();
        JSONObject jSONObject = TmdbHomeRepository.readCachedJson(repository.cacheFile(str));
        if (jSONObject == null) {
            return new LongBitSet(0L, Collections.EMPTY_LIST);
        }

        ArrayList list = new ArrayList();
        JSONArray jSONArray = jSONObject.optJSONArray("items");
        for (int i = 0; jSONArray != null && i < jSONArray.length(); i++) {
            JSONObject jSONObject2 = jSONArray.optJSONObject(i);
            if (jSONObject2 != null) {
                list.add(new Category(jSONObject2.optString("id"), jSONObject2.optString("name")));
            }
        }
        return new LongBitSet(jSONObject.optLong("saved_at"), list);
    }
}
