// Stand-in for a TV on the network (a device, not rebuilt): a jUPnP local MediaRenderer whose
// AVTransport and RenderingControl services accept the actions they are sent and keep their state.
package devices;

import org.jupnp.binding.annotations.AnnotationLocalServiceBinder;
import org.jupnp.model.DefaultServiceManager;
import org.jupnp.model.ValidationException;
import org.jupnp.model.meta.DeviceDetails;
import org.jupnp.model.meta.DeviceIdentity;
import org.jupnp.model.meta.LocalDevice;
import org.jupnp.model.meta.LocalService;
import org.jupnp.model.types.UDADeviceType;
import org.jupnp.model.types.UDN;
import org.jupnp.model.types.UnsignedIntegerFourBytes;
import org.jupnp.model.types.UnsignedIntegerTwoBytes;
import org.jupnp.support.avtransport.AbstractAVTransportService;
import org.jupnp.support.lastchange.LastChange;
import org.jupnp.support.model.Channel;
import org.jupnp.support.model.DeviceCapabilities;
import org.jupnp.support.model.MediaInfo;
import org.jupnp.support.model.PositionInfo;
import org.jupnp.support.model.StorageMedium;
import org.jupnp.support.model.TransportAction;
import org.jupnp.support.model.TransportInfo;
import org.jupnp.support.model.TransportSettings;
import org.jupnp.support.model.TransportState;
import org.jupnp.support.renderingcontrol.AbstractAudioRenderingControl;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class MediaRenderer {

    private final LocalDevice device;
    private final LocalService<Transport> transport;
    private final LocalService<Rendering> rendering;

    @SuppressWarnings("unchecked")
    public MediaRenderer(String name) throws ValidationException {
        AnnotationLocalServiceBinder binder = new AnnotationLocalServiceBinder();
        transport = binder.read(Transport.class);
        transport.setManager(new DefaultServiceManager<>(transport, Transport.class));
        rendering = binder.read(Rendering.class);
        rendering.setManager(new DefaultServiceManager<>(rendering, Rendering.class));
        device = new LocalDevice(new DeviceIdentity(new UDN(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)))),
                new UDADeviceType("MediaRenderer", 1), new DeviceDetails(name), new LocalService[]{transport, rendering});
    }

    public LocalDevice getDevice() {
        return device;
    }

    /** What the renderer holds: its media, transport state, last seek target and volume. */
    @Override
    public String toString() {
        Transport t = transport.getManager().getImplementation();
        return "uri=" + t.uri + " state=" + t.state + " seek=" + t.seekTarget
                + " volume=" + rendering.getManager().getImplementation().volume + " metadata=" + t.metadata;
    }

    public static class Transport extends AbstractAVTransportService {
        String uri;
        String metadata;
        String seekTarget;
        TransportState state = TransportState.NO_MEDIA_PRESENT;

        @Override
        public void setAVTransportURI(UnsignedIntegerFourBytes instanceId, String currentURI, String currentURIMetaData) {
            uri = currentURI;
            metadata = currentURIMetaData;
            state = TransportState.STOPPED;
        }

        @Override
        public void setNextAVTransportURI(UnsignedIntegerFourBytes instanceId, String nextURI, String nextURIMetaData) {
        }

        @Override
        public MediaInfo getMediaInfo(UnsignedIntegerFourBytes instanceId) {
            return new MediaInfo(uri, metadata);
        }

        @Override
        public TransportInfo getTransportInfo(UnsignedIntegerFourBytes instanceId) {
            return new TransportInfo(state);
        }

        @Override
        public PositionInfo getPositionInfo(UnsignedIntegerFourBytes instanceId) {
            // An empty position is reported whatever plays and after any seek, unlike a UPnP
            // renderer, which reports the track's duration and elapsed time here.
            return new PositionInfo();
        }

        @Override
        public DeviceCapabilities getDeviceCapabilities(UnsignedIntegerFourBytes instanceId) {
            return new DeviceCapabilities(new StorageMedium[]{StorageMedium.NETWORK});
        }

        @Override
        public TransportSettings getTransportSettings(UnsignedIntegerFourBytes instanceId) {
            return new TransportSettings();
        }

        @Override
        public void stop(UnsignedIntegerFourBytes instanceId) {
            state = TransportState.STOPPED;
        }

        @Override
        public void play(UnsignedIntegerFourBytes instanceId, String speed) {
            state = TransportState.PLAYING;
        }

        @Override
        public void pause(UnsignedIntegerFourBytes instanceId) {
            state = TransportState.PAUSED_PLAYBACK;
        }

        @Override
        public void record(UnsignedIntegerFourBytes instanceId) {
        }

        @Override
        public void seek(UnsignedIntegerFourBytes instanceId, String unit, String target) {
            // Only the target is kept and playback does not move, unlike a UPnP renderer, whose
            // Seek moves playback to that target.
            seekTarget = target;
        }

        @Override
        public void next(UnsignedIntegerFourBytes instanceId) {
        }

        @Override
        public void previous(UnsignedIntegerFourBytes instanceId) {
        }

        @Override
        public void setPlayMode(UnsignedIntegerFourBytes instanceId, String newPlayMode) {
        }

        @Override
        public void setRecordQualityMode(UnsignedIntegerFourBytes instanceId, String newRecordQualityMode) {
        }

        @Override
        protected TransportAction[] getCurrentTransportActions(UnsignedIntegerFourBytes instanceId) {
            return new TransportAction[]{TransportAction.Play, TransportAction.Pause, TransportAction.Stop, TransportAction.Seek};
        }

        @Override
        public UnsignedIntegerFourBytes[] getCurrentInstanceIds() {
            return new UnsignedIntegerFourBytes[]{new UnsignedIntegerFourBytes(0)};
        }

        /**
         * Adds nothing to LastChange, unlike a UPnP renderer, which reports its transport state
         * there.
         */
        @Override
        public void appendCurrentState(LastChange lc, UnsignedIntegerFourBytes instanceId) {
        }
    }

    public static class Rendering extends AbstractAudioRenderingControl {
        long volume = 50;
        boolean mute;

        @Override
        public boolean getMute(UnsignedIntegerFourBytes instanceId, String channelName) {
            return mute;
        }

        @Override
        public void setMute(UnsignedIntegerFourBytes instanceId, String channelName, boolean desiredMute) {
            mute = desiredMute;
        }

        @Override
        public UnsignedIntegerTwoBytes getVolume(UnsignedIntegerFourBytes instanceId, String channelName) {
            return new UnsignedIntegerTwoBytes(volume);
        }

        @Override
        public void setVolume(UnsignedIntegerFourBytes instanceId, String channelName, UnsignedIntegerTwoBytes desiredVolume) {
            volume = desiredVolume.getValue();
        }

        @Override
        protected Channel[] getCurrentChannels() {
            return new Channel[]{Channel.Master};
        }

        @Override
        public UnsignedIntegerFourBytes[] getCurrentInstanceIds() {
            return new UnsignedIntegerFourBytes[]{new UnsignedIntegerFourBytes(0)};
        }

        /**
         * Adds nothing to LastChange, unlike a UPnP renderer, which reports its volume and mute
         * there.
         */
        @Override
        public void appendCurrentState(LastChange lc, UnsignedIntegerFourBytes instanceId) {
        }
    }
}
