// Stand-in for the physical band (the smart band/watch HotFit is the companion of). It is not part
// of the app: it plays the band's side of the BLE link behind the JieLi connection stand-in
// (com.jieli.bluetooth_connect.BluetoothOperation), so the app's own classes run without a band.
package band;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A band within reach of the phone. Frames both ways are {@code 02 id len payload[len]}, numbers
 * big-endian (the phone's commands are listed in SendBleDateUtiles). The band decodes each command,
 * keeps what it was told and answers later through the main looper, never inside the sending call:
 * <ul>
 * <li>a question gets its data: 05 history count, 06 history record, 07 today, 09 versions,
 * 17 battery, 1F classic MAC, 20 device type;</li>
 * <li>any other command gets the ack {@code 02 01 02 id 00}; the ack of 12 (sensor measure) is
 * followed by the sensor byte, as the screens want more than five bytes;</li>
 * <li>the phone's own acks (id 01) get nothing.</li>
 * </ul>
 * A started sensor answers {@link #MEASURE_MS} later with {@code 02 13 05 sensor value} (1 heart
 * rate, 2 blood pressure as diastolic then systolic, 2 bytes each, 3 blood oxygen) and keeps the
 * value as a history record. A started sport (15, state 1) reports {@code 02 15 0D type distance
 * calories speed} at once and every {@link #SPORT_REPORT_MS} until paused or stopped.
 * <p>
 * For a test: the advert is {@link #getDevice()} (the address {@link #MAC}; its name, {@link #NAME},
 * is set on the device through Robolectric's shadow) with {@link #getScanRecord()}, handed to the
 * LE scan callbacks. The public fields are the band's state, {@link #addRecord} fills its history;
 * {@link #findPhone}, {@link #camera}, {@link #requestWeather} and {@link #send} make it speak;
 * {@link #getReceived}, {@link #lastReceived}, {@link #settings} and {@link #messages} tell what it
 * was sent.
 */
public class StandInBand {
    /** Address of the default band, {@link #get()}. */
    public static final String MAC = "C0:DE:BA:5D:00:01";
    /** Name the default band advertises. */
    public static final String NAME = "HotFit Band";
    /** Time a started sensor takes to measure, in ms. */
    public static final long MEASURE_MS = 1000;
    /** Time between two exercise reports, in ms. */
    public static final long SPORT_REPORT_MS = 1000;

    /** History record type a sensor's results are kept under: sensor 1, 2, 3 -> 2, 5, 6. */
    private static final int[] SENSOR_RECORD_TYPE = {0, 2, 5, 6};

    /**
     * Commands that carry settings: id -> the payload's fields as "name:bytes", a negative width
     * is signed. A "#" field is the slot the following fields belong to: alarm 1 gives
     * "alarmType1" and "alarmTime1".
     */
    private static final Map<Integer, String> SETTINGS = new HashMap<>();

    static {
        SETTINGS.put(0x02, "time:4");
        SETTINGS.put(0x03, "gender:1 height:1 weight:1 birthYear:2 birthMonth:1 stepGoal:4 weightGoal:1 footLength:1");
        SETTINGS.put(0x04, "#:1 alarmType:1 alarmTime:4");
        SETTINGS.put(0x0A, "silent:1 rollToLight:1 brightness:1 rightHand:1 sitLong:1 sitLongMinutes:1 pushMask:2");
        SETTINGS.put(0x0D, "hrAuto:1 hrMinutes:1");
        SETTINGS.put(0x0F, "camera:1");
        SETTINGS.put(0x10, "weather:1 temp:-1 wind:1 rain:1 uv:1 humidity:1 visibility:1");
        SETTINGS.put(0x11, "#:1 dayWeek:1 dayWeather:1 dayHigh:-1 dayLow:-1");
        SETTINGS.put(0x12, "sensor:1 sensorOn:1");
        SETTINGS.put(0x14, "devWeather:1 devTemp:-2");
        SETTINGS.put(0x15, "sportType:1 sportState:1");
    }

    private static final Map<String, StandInBand> sInRange = new LinkedHashMap<>();

    /** The phone's end of the link. */
    public interface Link {
        /** A frame from the band. */
        void receive(byte[] frame);

        /** The band went out of reach. */
        void lost();
    }

    // ------------------------------------------------------------ state a test may set

    /** Address of the band's classic (audio) side, answered to 1F. */
    public String classicMac = "C0:DE:BA:5D:00:02";
    /** The four bytes answered to 20: byte 2 is the series (03 has contacts), byte 3 the screen. */
    public String deviceType = "00000302";
    /** What the band reports to the JieLi layer on connecting. */
    public int sdkType = 0, screenWidth = 240, screenHeight = 240;
    public int battery = 80;
    /** Versions, up to 7 ASCII characters each. */
    public String firmware = "V1.0.3", hardware = "HW-B1";
    /** Today: steps, distance in m, calories in cal (1/1000 kcal). */
    public int steps = 0, distance = 0, calories = 0;
    /** What a started sensor measures. */
    public int heartRate = 72, systolic = 120, diastolic = 80, bloodOxygen = 98;
    /** What a running sport reports: distance in m, calories in cal, speed. */
    public int sportDistance = 0, sportCalories = 0, sportSpeed = 0;

    // ------------------------------------------------------------ what it was sent

    /** Settings the phone sent, by the names in the table above; "time" is the clock it set. */
    public final Map<String, Integer> settings = new LinkedHashMap<>();
    /** Texts pushed to the band: "app2:text" for a push of type 2, "call1:name" for a call. */
    public final List<String> messages = new ArrayList<>();

    private final List<String> received = new ArrayList<>();
    private final Map<Integer, List<int[]>> records = new HashMap<>();
    private final String mac;
    private final String name;
    private Link link;
    private long clockOffset;
    private int measureRun;
    private int sportRun;
    private int sportType;

    /**
     * A band with its own address and name, within reach at once.
     */
    public StandInBand(String mac, String name) {
        this.mac = mac;
        this.name = name;
        sInRange.put(mac, this);
    }

    /**
     * @return the default band ({@link #MAC}, {@link #NAME}), made when first asked for
     */
    public static StandInBand get() {
        StandInBand band = sInRange.get(MAC);
        return band != null ? band : new StandInBand(MAC, NAME);
    }

    /**
     * @return the band within reach with that address, or null
     */
    public static StandInBand find(String mac) {
        return sInRange.get(mac);
    }

    /**
     * Takes every band out of reach and drops its link at once; the next {@link #get()} makes a
     * new default band.
     */
    public static void reset() {
        for (StandInBand band : new ArrayList<>(sInRange.values())) band.setInRange(false);
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    /**
     * @return the phone's device for this band's address
     */
    public BluetoothDevice getDevice() {
        return BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
    }

    /**
     * @return the advert: manufacturer data (1E FF) with the address at bytes 3-8, the type at
     *         9-10 and the model 0000 at 16-17, then the name
     */
    public byte[] getScanRecord() {
        byte[] record = new byte[62];
        record[0] = 0x1E;
        record[1] = (byte) 0xFF;
        System.arraycopy(macBytes(mac), 0, record, 3, 6);
        System.arraycopy(bytes(deviceType), 2, record, 9, 2);
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        int length = Math.min(nameBytes.length, 29);
        record[31] = (byte) (length + 1);
        record[32] = 0x09;
        System.arraycopy(nameBytes, 0, record, 33, length);
        return record;
    }

    /**
     * Brings the band within reach, or takes it out: its link then drops.
     */
    public void setInRange(boolean inRange) {
        if (inRange) {
            sInRange.put(mac, this);
            return;
        }
        sInRange.remove(mac);
        Link lost = link;
        detach();
        if (lost != null) lost.lost();
    }

    /**
     * @return true while the phone is linked to the band
     */
    public boolean isConnected() {
        return link != null;
    }

    /**
     * Adds a history record. The value of a blood pressure record (type 5) is diastolic << 16 |
     * systolic, as the live result orders them, of a sleep record (type 7) light minutes << 16 |
     * deep minutes.
     *
     * @param type 1 steps, 2 heart rate, 5 blood pressure, 6 blood oxygen, 7 sleep
     * @param time seconds since 1970
     */
    public void addRecord(int type, int time, int value) {
        records(type).add(new int[]{time, value});
    }

    // ------------------------------------------------------------ the band speaks

    /** Asks the phone to ring: 02 0E 00. */
    public void findPhone() {
        deliver(frame(0x0E));
    }

    /** Remote camera: 02 0F 01 command; 0 close, 1 open, 2 take a picture. */
    public void camera(int command) {
        deliver(frame(0x0F, b(command)));
    }

    /** Asks the phone for the weather: 02 23 00. */
    public void requestWeather() {
        deliver(frame(0x23));
    }

    /** Sends any frame, given in hex, e.g. "021901032B43". */
    public void send(String hex) {
        deliver(bytes(hex));
    }

    // ------------------------------------------------------------ what it was sent

    /**
     * @return every frame the phone sent, in upper-case hex, oldest first
     */
    public List<String> getReceived() {
        return new ArrayList<>(received);
    }

    /**
     * @return the last frame with that id the phone sent, in hex, or null
     */
    public String lastReceived(int id) {
        String prefix = hex(b(2, id));
        for (int i = received.size() - 1; i >= 0; i--) {
            if (received.get(i).startsWith(prefix)) return received.get(i);
        }
        return null;
    }

    // ------------------------------------------------------------ radio side, for the JieLi layer

    /**
     * Links the phone to the band.
     *
     * @return false when the band is out of reach
     */
    public boolean attach(Link link) {
        if (sInRange.get(mac) != this) return false;
        this.link = link;
        return true;
    }

    /** Ends the link; a running measurement or sport report stops. */
    public void detach() {
        link = null;
        measureRun++;
        sportRun++;
    }

    /**
     * One frame from the phone: kept, decoded, answered later.
     */
    public void receive(byte[] frame) {
        received.add(hex(frame));
        if (frame.length < 3 || frame[0] != 2 || frame.length < 3 + (frame[2] & 0xFF)) return;
        int id = frame[1] & 0xFF;
        byte[] p = new byte[frame[2] & 0xFF];
        System.arraycopy(frame, 3, p, 0, p.length);
        store(id, p);
        List<byte[]> replies;
        try {
            replies = answer(id, p);
        } catch (RuntimeException e) {
            return; // a payload too short for its command: no answer, as from a band
        }
        for (byte[] reply : replies) deliver(reply);
    }

    // ------------------------------------------------------------ internal

    private void store(int id, byte[] p) {
        String spec = SETTINGS.get(id);
        if (spec != null) {
            String slot = "";
            int at = 0;
            for (String field : spec.split(" ")) {
                String[] f = field.split(":");
                int width = Math.abs(Integer.parseInt(f[1]));
                if (at + width > p.length) break;
                int value = 0;
                for (int i = 0; i < width; i++) value = value << 8 | (p[at + i] & 0xFF);
                if (f[1].startsWith("-")) value = value << (32 - 8 * width) >> (32 - 8 * width);
                at += width;
                if ("#".equals(f[0])) slot = String.valueOf(value);
                else settings.put(f[0] + slot, value);
            }
        }
        if (id == 0x02 && settings.containsKey("time")) {
            clockOffset = settings.get("time") - System.currentTimeMillis() / 1000;
        } else if ((id == 0x0B || id == 0x0C) && p.length > 0) {
            String text = new String(p, 1, p.length - 1, StandardCharsets.UTF_8);
            messages.add((id == 0x0B ? "app" : "call") + p[0] + ":" + text);
        }
    }

    /** The reply table: data for a question, otherwise the ack. */
    private List<byte[]> answer(int id, byte[] p) {
        List<byte[]> replies = new ArrayList<>();
        switch (id) {
            case 0x01:
                return replies;
            case 0x05:
                replies.add(frame(0x05, b(p[0]), int4(records(p[0] & 0xFF).size())));
                return replies;
            case 0x06: {
                List<int[]> list = records(p[0] & 0xFF);
                int index = p[1] & 0xFF;
                int[] record = index < list.size() ? list.get(index) : new int[2];
                replies.add(frame(0x06, b(p[0], p[1]), int4(record[0]), int4(record[1])));
                return replies;
            }
            case 0x07:
                replies.add(frame(0x07, int4(steps), int4(distance), int4(calories)));
                return replies;
            case 0x08:
                records.clear();
                steps = distance = calories = 0;
                break;
            case 0x09:
                replies.add(frame(0x09, ascii7(firmware), b(0), ascii7(hardware)));
                return replies;
            case 0x12:
                measure(p[0], p[1]);
                replies.add(concat(ack(id), b(p[0])));
                return replies;
            case 0x15:
                sport(p[0], p[1]);
                break;
            case 0x17:
                replies.add(frame(0x17, b(battery)));
                return replies;
            case 0x1F:
                replies.add(frame(0x1F, macBytes(classicMac)));
                return replies;
            case 0x20:
                replies.add(frame(0x20, bytes(deviceType)));
                return replies;
            default:
                break;
        }
        replies.add(ack(id));
        return replies;
    }

    private void measure(final int sensor, int on) {
        final int run = ++measureRun;
        if (on == 0 || sensor < 1 || sensor > 3) return;
        post(() -> {
            if (run != measureRun || link == null) return;
            int value = sensor == 1 ? heartRate : sensor == 2 ? diastolic << 16 | systolic : bloodOxygen;
            addRecord(SENSOR_RECORD_TYPE[sensor], time(), value);
            byte[] result = sensor == 2 ? concat(short2(diastolic), short2(systolic)) : int4(value);
            link.receive(frame(0x13, b(sensor), result));
        }, MEASURE_MS);
    }

    private void sport(int type, int state) {
        sportType = type;
        final int run = ++sportRun;
        if (state == 1) post(() -> report(run), 0);
    }

    private void report(final int run) {
        if (run != sportRun || link == null) return;
        link.receive(frame(0x15, b(sportType), int4(sportDistance), int4(sportCalories), int4(sportSpeed)));
        post(() -> report(run), SPORT_REPORT_MS);
    }

    /** The band's clock: the time the phone set, running on. */
    private int time() {
        return (int) (System.currentTimeMillis() / 1000 + clockOffset);
    }

    private List<int[]> records(int type) {
        List<int[]> list = records.get(type);
        if (list == null) {
            list = new ArrayList<>();
            records.put(type, list);
        }
        return list;
    }

    private void deliver(final byte[] frame) {
        post(() -> {
            if (link != null) link.receive(frame);
        }, 0);
    }

    private static void post(Runnable r, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(r, delayMillis);
    }

    private static byte[] ack(int id) {
        return frame(0x01, b(id, 0));
    }

    private static byte[] frame(int id, byte[]... parts) {
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        for (byte[] part : parts) payload.write(part, 0, part.length);
        return concat(b(2, id, payload.size()), payload.toByteArray());
    }

    private static byte[] b(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) bytes[i] = (byte) values[i];
        return bytes;
    }

    private static byte[] int4(int v) {
        return b(v >>> 24, v >>> 16, v >>> 8, v);
    }

    private static byte[] short2(int v) {
        return b(v >>> 8, v);
    }

    private static byte[] ascii7(String text) {
        byte[] bytes = new byte[7];
        byte[] ascii = text.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(ascii, 0, bytes, 0, Math.min(7, ascii.length));
        return bytes;
    }

    private static byte[] macBytes(String mac) {
        return bytes(mac.replace(":", ""));
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] bytes = new byte[a.length + b.length];
        System.arraycopy(a, 0, bytes, 0, a.length);
        System.arraycopy(b, 0, bytes, a.length, b.length);
        return bytes;
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte x : bytes) sb.append(String.format("%02X", x & 0xFF));
        return sb.toString();
    }

    private static byte[] bytes(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
