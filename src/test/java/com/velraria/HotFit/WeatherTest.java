/*
 * Checks the weather path three ways, with a fixed JSON body served by one local WeatherServer for
 * the whole class. In the first test the weather screen fetches the body, shows it and sends it to
 * a connected band. In the second a failing request sends nothing, and in the third a request from
 * the band makes BluetoothService send the weather on its own. What arrived is read from the
 * band's decoded settings and from the count of day frames with id 0x11, and idleUntil waits for
 * all three before any assertion.
 */
package com.velraria.HotFit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;

import com.velraria.HotFit.activity.MainActivityBand;
import com.velraria.HotFit.activity.WeatherActivity;
import com.velraria.HotFit.constant.BlueToothVariable;
import com.velraria.HotFit.service.BluetoothService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import band.StandInBand;
import weather.WeatherServer;

/** The weather, fetched from the stand-in weather server, shown and sent to the band. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    /** One hourly entry at 23:00, so it is the one at or after any hour the test runs at. */
    private static final String WEATHER = "{\"data\":["
            + "{\"wea_img\":\"yun\",\"tem1\":\"27\",\"tem2\":\"18\",\"humidity\":\"65%\",\"visibility\":\"10km\","
            + "\"win_meter\":\"12km/h\",\"rain_pcpn\":\"2\",\"ziwaixian\":{\"level\":\"中等\"},"
            + "\"hours\":[{\"hours\":\"23:00\",\"wea_img\":\"yin\",\"tem\":\"21\"}]},"
            + "{\"wea_img\":\"yu\",\"tem1\":\"23\",\"tem2\":\"16\"},"
            + "{\"wea_img\":\"qing\",\"tem1\":\"29\",\"tem2\":\"-3\"}]}";

    /**
     * Started once before all tests and stopped after them, so every test reads the same body.
     */
    private static WeatherServer server;

    @BeforeClass
    public static void startWeatherServer() throws Exception {
        File data = File.createTempFile("weather", ".json");
        data.deleteOnExit();
        Files.write(data.toPath(), WEATHER.getBytes(StandardCharsets.UTF_8));
        server = WeatherServer.start(data);
        // Read when BlueToothVariable loads, which is after this.
        System.setProperty("hotfit.weather.url", server.url());
    }

    @AfterClass
    public static void stopWeatherServer() {
        server.stop();
    }

    private static WeatherActivity openWeatherScreen() {
        // The Device tab is shown and the looper idled before a row is clicked, so the tab's lists
        // are in place.
        MainActivityBand main = Robolectric.buildActivity(MainActivityBand.class).setup().get();
        main.findViewById(R.id.nav_main_device).performClick();
        BandTestSupport.idle();
        // Chosen by position, not by ListItem type: row 1 of the fourth settings list is the one
        // that starts WeatherActivity, which started then checks.
        TestViews.clickRow(main.findViewById(R.id.lv_main_device_four_settings), 1);
        return TestViews.started(main, WeatherActivity.class).get();
    }

    @Test
    public void deviceRowOpensWeatherShowsAndSendsIt() {
        StandInBand band = BandTestSupport.connectedBand();
        WeatherActivity weather = openWeatherScreen();
        // One 0x11 frame per forecast day, so a count of three means sending has finished and the
        // screen is filled.
        BandTestSupport.idleUntil("the weather reached the band", () -> dayFrames(band) == 3);

        assertEquals("21", TestViews.text(weather, R.id.tv_tem));
        // Low before high, from the first day: tem2 18, then tem1 27.
        assertEquals("18°/27°", TestViews.text(weather, R.id.tv_tem_min_max));
        ListView days = weather.findViewById(R.id.weather_list);
        assertEquals(3, days.getAdapter().getCount());
        // Row 2 is the third day, the one whose low is negative.
        View lastDay = days.getAdapter().getView(2, null, days);
        assertEquals("29", TestViews.text(lastDay, R.id.tv_maximum_temperature));
        assertEquals("-3", TestViews.text(lastDay, R.id.tv_minimum_temperature));
        assertSent(band);
    }

    @Test
    public void sendWithNoWeatherFetchedSendsNothing() {
        StandInBand band = BandTestSupport.connectedBand();
        String url = BlueToothVariable.weatherRealTimeCnUrl;
        // The field is static, so it is restored in finally; otherwise later tests in the same JVM
        // would fetch from this failing url.
        BlueToothVariable.weatherRealTimeCnUrl = "http://127.0.0.1:1/api"; // the request fails
        try {
            WeatherActivity weather = openWeatherScreen();
            weather.findViewById(R.id.send_weather_data).performClick();
            BandTestSupport.idle();
            assertEquals(weather.getString(R.string.operation_fail), ShadowToast.getTextOfLatestToast());
            // Id 0x10 carries the current weather; null means no frame with that id reached the
            // band at all.
            assertNull(band.lastReceived(0x10));
        } finally {
            BlueToothVariable.weatherRealTimeCnUrl = url;
        }
    }

    @Test
    public void bandWeatherRequestMakesTheServiceSendIt() {
        StandInBand band = BandTestSupport.connectedBand();
        // Created with no screen open, so whatever reaches the band afterwards was sent by the
        // service.
        Robolectric.buildService(BluetoothService.class).create();

        band.requestWeather();
        BandTestSupport.idleUntil("the weather reached the band", () -> dayFrames(band) == 3);
        assertSent(band);
    }

    /** Now: overcast (8) 21 degrees; days: high then low as the screen's rows show them. */
    private static void assertSent(StandInBand band) {
        Map<String, Integer> s = band.settings;
        assertEquals(8, (int) s.get("weather"));
        // 21 comes from the single 23:00 hourly entry, not from either daily temperature.
        assertEquals(21, (int) s.get("temp"));
        // Units are dropped from the text values: "12km/h" gives 12, "65%" gives 65 and "10km"
        // gives 10.
        assertEquals(12, (int) s.get("wind"));
        assertEquals(2, (int) s.get("rain"));
        assertEquals(65, (int) s.get("humidity"));
        assertEquals(10, (int) s.get("visibility"));
        assertEquals(2, (int) s.get("uv")); // "中等"
        assertEquals(6, (int) s.get("dayWeather0"));
        assertEquals(27, (int) s.get("dayHigh0"));
        assertEquals(18, (int) s.get("dayLow0"));
        assertEquals(7, (int) s.get("dayWeather1"));
        assertEquals(29, (int) s.get("dayHigh2"));
        // -3 travels as a signed byte and decodes back to -3, so negative lows survive the trip.
        assertEquals(-3, (int) s.get("dayLow2"));
    }

    private static int dayFrames(StandInBand band) {
        int n = 0;
        for (String frame : band.getReceived()) {
            // The start byte 02 followed by id 11, the band's per-day forecast frame.
            if (frame.startsWith("0211")) n++;
        }
        return n;
    }
}
