/*
 * Runs the mod through the launcher's text commands and checks the key list, the draw calls of a
 * frame, the config screen and the config file. Before each test, start writes a config giving the
 * twelve colours 1 to 12 and builds a fresh launcher, whose constructor runs the mod's entrypoints
 * and so reads that file. Expected draw calls are built from the current static fields of
 * ScreenStatsConfig through paint. colours reads those fields, or the fields of a parsed file, by
 * reflection.
 */
package net.brariro.screen_stats;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import host.Launcher;
import net.brariro.screen_stats.config.ScreenStatsConfig;
import net.brariro.screen_stats.config.ScreenStatsConfigData;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Starts the mod as the launcher does, in a game folder under target/, with a config file that
 * gives the twelve colours the values 1 to 12, so that each colour can be told apart.
 */
class ScreenStatsTest {
    private static final Path CONFIG = Path.of("config", "screen_stats.json");
    /**
     * Index i gets value i + 1, so index 9, calendarHeaderColor, holds 10.
     */
    private static final String[] COLOURS = {"timeColor", "fpsColor", "coordXColor", "coordYColor",
            "coordZColor", "weatherTextColor", "biomeTextColor", "calendarTextColor", "calendarBgColor",
            "calendarHeaderColor", "weatherBgColor", "weatherHeaderColor"};

    private Launcher game;

    @BeforeEach
    void start() throws Exception {
        Files.createDirectories(CONFIG.getParent());
        // Builds {"timeColor": 1, ..., "weatherHeaderColor": 12}, overwriting whatever an earlier
        // test left.
        Files.writeString(CONFIG, IntStream.range(0, 12).mapToObj(i -> "\"" + COLOURS[i] + "\": " + (i + 1))
                .collect(Collectors.joining(", ", "{", "}")));
        game = new Launcher();
    }

    private String run(String... commands) {
        StringBuilder out = new StringBuilder();
        for (String command : commands) out.append(game.command(command));
        return out.toString();
    }

    private static String paint(int colour) {
        return String.format("%08X", colour);
    }

    private static int[] colours(Class<?> type, Object from) throws ReflectiveOperationException {
        int[] found = new int[COLOURS.length];
        for (int i = 0; i < found.length; i++) found[i] = type.getField(COLOURS[i]).getInt(from);
        return found;
    }

    private static int[] written() throws Exception {
        return colours(ScreenStatsConfigData.class, new Gson().fromJson(Files.readString(CONFIG), ScreenStatsConfigData.class));
    }

    @Test
    void loadRegistersTheKeysAndWritesAMissingConfig() throws Exception {
        assertEquals("Show Coordinates: Z [Screen Stats]\nShow Calendar: C [Screen Stats]\n"
                + "Show Weather and Biome: X [Screen Stats]\n", run("controls"));
        Files.delete(CONFIG);
        // With the file gone, loading must write it again, holding the colours now in force.
        new Launcher();
        assertArrayEquals(colours(ScreenStatsConfig.class, null), written());
    }

    @Test
    void clockAndFrameRate() {
        // The draw context multiplies positions by the factor, so (7, 7) under 3.5 was drawn at
        // (2, 2), and (97, 3) under 1.5 was drawn at (65, 2), with 97.5 cut to 97.
        String frame = run("join", "time 500 0", "fps 60", "frame");
        assertTrue(frame.contains("\"06:30\" at (7, 7) x3.5 " + paint(ScreenStatsConfig.timeColor)), frame);
        assertTrue(frame.contains("\"FPS 60\" at (97, 3) x1.5 " + paint(ScreenStatsConfig.fpsColor)), frame);
    }

    @Test
    void zShowsAndHidesTheCoordinates() {
        // -0.7 must show as Z:0, not the -1 a floored block position gives; before the factor of
        // 2, the rows sit at y 65, 81 and 97.
        String frame = run("join", "pos 10.5 64 -0.7", "key Z", "frame");
        assertTrue(frame.contains("\"X:10\" at (4, 130) x2.0 " + paint(ScreenStatsConfig.coordXColor)), frame);
        assertTrue(frame.contains("\"Y:64\" at (4, 162) x2.0 " + paint(ScreenStatsConfig.coordYColor)), frame);
        assertTrue(frame.contains("\"Z:0\" at (4, 194) x2.0 " + paint(ScreenStatsConfig.coordZColor)), frame);
        // The launcher upper-cases the letter, so z presses the same binding and hides the rows.
        assertFalse(run("key z", "frame").contains("X:10"));
    }

    @Test
    void cShowsTheCalendarWithTheDayOfTheMonth() {
        // 744000 ticks is 31 days of 24000. The outputs of both frames are joined, so the calendar
        // checked is the one from the first frame, before the second C.
        String frame = run("join", "time 0 744000", "key C", "frame", "key C", "frame");
        // In the 480 by 270 window, the 200 by 100 box starts at ((480 - 200) / 2, (270 - 100) /
        // 2) = (140, 85); the header fills the 20 units above it.
        assertTrue(frame.contains("fill (140, 85) to (340, 185) x1.0 " + paint(ScreenStatsConfig.calendarBgColor)), frame);
        assertTrue(frame.contains("fill (140, 85) to (340, 65) x1.0 " + paint(ScreenStatsConfig.calendarHeaderColor)), frame);
        assertTrue(frame.contains("\"2\" at (210, 100) x10.0 " + paint(ScreenStatsConfig.calendarTextColor)), frame);
    }

    @Test
    void xShowsTheBiomeAndTheWeather() {
        String frame = run("join", "biome minecraft:dark_forest", "weather rain", "key X", "frame");
        assertTrue(frame.contains("fill (140, 85) to (340, 185) x1.0 " + paint(ScreenStatsConfig.weatherBgColor)), frame);
        assertTrue(frame.contains("fill (140, 85) to (340, 65) x1.0 " + paint(ScreenStatsConfig.weatherHeaderColor)), frame);
        assertTrue(frame.contains("\"Dark forest\" at (190, 112) x1.5 " + paint(ScreenStatsConfig.biomeTextColor)), frame);
        assertTrue(frame.contains("\"Rain\" at (190, 127) x1.5 " + paint(ScreenStatsConfig.weatherTextColor)), frame);
        assertTrue(run("weather thunder", "frame").contains("\"Thunder\""));
        // Clear weather must read None Weather in the frame drawn before X is pressed again.
        assertTrue(run("weather clear", "frame", "key X", "frame").contains("\"None Weather\""));
    }

    @Test
    void configFileIsReadIntoTheColours() throws Exception {
        assertArrayEquals(IntStream.rangeClosed(1, 12).toArray(), colours(ScreenStatsConfig.class, null));
        // A file naming only timeColor resets every other colour to its default instead of keeping
        // the values from start.
        Files.writeString(CONFIG, "{\"timeColor\": 7}");
        new Launcher();
        assertEquals(7, ScreenStatsConfig.timeColor);
        assertEquals(0xCCFFE6BF, ScreenStatsConfig.calendarHeaderColor);
        Files.writeString(CONFIG, "");
        new Launcher();
        assertEquals(0xFF66FF66, ScreenStatsConfig.timeColor);
    }

    @Test
    void configReadFailureChangesNothing() throws Exception {
        // Cut-off JSON must leave the colours from start untouched.
        Files.writeString(CONFIG, "{\"timeColor\": 7,");
        new Launcher();
        assertArrayEquals(IntStream.rangeClosed(1, 12).toArray(), colours(ScreenStatsConfig.class, null));
        Files.delete(CONFIG);
        // A directory at the file's path makes reading fail. It must survive, and it is deleted
        // afterwards so the next start can write the file.
        Files.createDirectory(CONFIG);
        new Launcher();
        assertArrayEquals(IntStream.rangeClosed(1, 12).toArray(), colours(ScreenStatsConfig.class, null));
        assertTrue(Files.isDirectory(CONFIG));
        Files.delete(CONFIG);
    }

    @Test
    void configScreenSavesTheTypedColour() throws Exception {
        // The title line is skipped and each current value is cut out, leaving names and defaults;
        // the screen lists calendar text before weather text, unlike COLOURS.
        assertEquals(List.of("Time Color default FF66FF66", "FPS Color default FF66FF66", "X Coord Color default FFFF6666",
                "Y Coord Color default FF66FF66", "Z Coord Color default FF6666FF", "Calendar Text Color default FFFFFFFF",
                "Weather Text Color default FFFFFFFF", "Biome Text Color default FFFFFFFF",
                "Calendar Background Color default CCFFF2D9", "Calendar Header Color default CCFFE6BF",
                "Weather Background Color default CCCCFF66", "Weather Header Color default CCA3CC52"),
                run("menu").lines().skip(1).map(line -> line.replaceAll(": \\w+,", "")).toList());
        run("set Calendar Header Color #12345678", "save");
        int[] expected = IntStream.rangeClosed(1, 12).toArray();
        // Index 9 is calendarHeaderColor, the entry typed into above.
        expected[9] = 0x12345678;
        assertArrayEquals(expected, colours(ScreenStatsConfig.class, null));
        assertArrayEquals(expected, written());
        assertTrue(run("join", "key C", "frame", "key C", "frame").contains("to (340, 65) x1.0 12345678"));
    }

    @Test
    void noWorldDrawsNothingAndKeepsTheKeyPress() {
        // With no world nothing is drawn, but the Z press stays pending and shows the coordinates
        // in the first frame after join.
        assertEquals("0 draw calls\n", run("key Z", "frame"));
        assertTrue(run("join", "frame", "key Z", "frame").contains("\"X:0\""));
    }
}
