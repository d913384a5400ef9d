package unnamed;

public final class DeviceValueProvider implements TypeSystemMarker
{
    public static final DeviceValueProvider INSTANCE = new DeviceValueProvider();

    /**
     * Shared instance returning the device value from the configured source, cast to int.
     */
    @Override
    public final Object getValue()
    {
        SensorInfo sensorInfo = SensorInfoProvider.info;
        return (int)DeviceConfigSource.instance.get().deviceValue();
    }
}
