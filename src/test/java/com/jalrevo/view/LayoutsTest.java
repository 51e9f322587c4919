/*
 * Inflates every layout in R.layout, then takes every compiled ButterKnife binding class and scans
 * the app's sources with regular expressions for the layouts its screen could be shown with. It
 * allocates the screen without a constructor and runs the binding against those inflated layouts.
 * Layout and binding failures go into one sorted map, and the test fails once, at the end, listing
 * them all. Needs src/main/java and the compiled classes in target/classes.
 */
package com.jalrevo.view;

import static org.junit.Assert.*;

import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.jalrevo.AppTestRunner;
import com.jalrevo.R;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * Every layout inflates (custom views by their class names), and every screen's
 * ButterKnife binding finds each view it binds, of the type it casts it to, in its screen's layout.
 */
@RunWith(AppTestRunner.class)
public class LayoutsTest {

    /**
     * Captures the layout name of a reference such as R . layout . item_row, with spaces around
     * the dots allowed; the name is the pattern's only group.
     */
    private static final Pattern LAYOUT_REF = Pattern.compile("R\\s*\\.\\s*layout\\s*\\.\\s*(\\w+)");
    /**
     * Still a single group, so the last group is the layout name, here only where it is passed
     * straight to setContentView.
     */
    private static final Pattern SET_CONTENT_VIEW = Pattern.compile("setContentView\\(\\s*" + LAYOUT_REF.pattern());

    @Test
    public void everyLayoutInflatesAndEveryBindingFindsItsViewsInItsScreensLayout() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        LayoutInflater inflater = host.getLayoutInflater();
        Map<String, View> inflated = new HashMap<>();
        Map<String, String> faults = new TreeMap<>();
        for (Field field : R.layout.class.getFields()) {
            try {
                int id = field.getInt(null);
                // A parent lets the inflater build the root's layout params; a merge root can only
                // be inflated into it, and then the parent itself is what is kept.
                FrameLayout parent = new FrameLayout(host);
                inflated.put(field.getName(), isMerge(host, id) ? inflater.inflate(id, parent, true) : inflater.inflate(id, parent, false));
            } catch (RuntimeException e) {
                // The failure is recorded and the loop goes on; the missing map entry later makes
                // any binding against this layout report that it does not inflate.
                faults.put("layout " + field.getName(), rootCause(e));
            }
        }

        Map<String, String> sources = readSources(Paths.get("src/main/java"));
        java.util.function.Function<Class<?>, Object> allocate = allocator();
        Path classes = Paths.get("target/classes");
        List<String> bindings;
        try (Stream<Path> files = Files.walk(classes)) {
            // A path such as com/jalrevo/view/LoginActivity_ViewBinding.class becomes
            // com.jalrevo.view.LoginActivity_ViewBinding; sorting fixes the order of the checks
            // and of the report.
            bindings = files.map(p -> classes.relativize(p).toString())
                    .filter(p -> p.endsWith("_ViewBinding.class"))
                    .map(p -> p.substring(0, p.length() - ".class".length()).replace(File.separatorChar, '.'))
                    .sorted().collect(Collectors.toList());
        }
        int bound = 0;
        int seen = 0;
        List<String> unused = new ArrayList<>();
        for (String binding : bindings) {
            String targetName = binding.substring(0, binding.length() - "_ViewBinding".length());
            Class<?> target = Class.forName(targetName);
            // The binding's public (target, View) constructor does the binding; a binding class
            // without one throws here and ends the test.
            Constructor<?> bind = Class.forName(binding).getConstructor(target, View.class);
            Set<String> layouts = candidateLayouts(target, sources);
            // No source names a layout for it, so it is listed as not created anywhere in the
            // printout, not counted as a fault.
            if (layouts.isEmpty()) {
                unused.add(binding);
                continue;
            }
            // Each layout the screen is seen to be shown with must bind; else one of those its
            // files name must.
            Set<String> shownWith = shownWith(target, sources);
            seen += shownWith.isEmpty() ? 0 : 1;
            List<String> tried = new ArrayList<>();
            // Seen layouts are checked strictly and every one must bind; otherwise the candidates
            // are tried in order and the first that binds clears the faults so far. E.g. with a
            // failing and b binding the screen counts as bound; if both fail, both are reported.
            for (String layout : shownWith.isEmpty() ? layouts : shownWith) {
                View root = inflated.get(layout);
                // Each try binds into a freshly allocated screen, so fields set by an earlier
                // layout do not carry over.
                String fault = root == null ? "does not inflate" : bind(bind, allocate.apply(target), root);
                if (fault == null && shownWith.isEmpty()) {
                    tried.clear();
                    break;
                }
                if (fault != null) {
                    tried.add(layout + ": " + fault);
                }
            }
            if (tried.isEmpty()) {
                bound++;
            } else {
                faults.put("binding " + binding, String.join("; ", tried));
            }
        }
        StringBuilder report = new StringBuilder();
        faults.forEach((what, why) -> report.append(what).append(" -> ").append(why).append('\n'));
        System.out.println("layouts " + inflated.size() + ", bindings " + bound + "/" + bindings.size()
                + " (" + seen + " against the layouts they are seen shown with)"
                + "; not created anywhere: " + unused);
        assertTrue(faults.size() + " faults:\n" + report, faults.isEmpty());
    }

    /**
     * The layouts a screen's own file and its superclasses' files name; for a holder class, those
     * of the files that create it. Empty for a class that nothing creates.
     */
    private static Set<String> candidateLayouts(Class<?> target, Map<String, String> sources) {
        Set<String> layouts = new LinkedHashSet<>();
        // Climbs superclasses while they are in the app's package; a nested class is looked up in
        // its outermost class's file, cut at the first '$'.
        for (Class<?> c = target; c != null && c.getName().startsWith("com.jalrevo."); c = c.getSuperclass()) {
            String name = c.getName();
            String outer = name.contains("$") ? name.substring(0, name.indexOf('$')) : name;
            layouts.addAll(layoutsIn(sources.get(outer.replace('.', '/') + ".java")));
        }
        if (layouts.isEmpty()) {
            // Used only when those files name no layout. Every source that creates the class by
            // its simple name contributes all the layouts it names.
            for (String text : sources.values()) {
                if (text.contains("new " + target.getSimpleName() + "(")) {
                    layouts.addAll(layoutsIn(text));
                }
            }
        }
        return layouts;
    }

    private static boolean isMerge(android.content.Context context, int layout) throws Exception {
        android.content.res.XmlResourceParser parser = context.getResources().getLayout(layout);
        while (parser.next() != org.xmlpull.v1.XmlPullParser.START_TAG) {
        }
        return "merge".equals(parser.getName());
    }

    /**
     * The layouts the screen is seen to be shown with: an activity's or dialog's setContentView in
     * its own file, a holder's layout where it is created from an inflated one.
     */
    private static Set<String> shownWith(Class<?> target, Map<String, String> sources) {
        Set<String> layouts = new LinkedHashSet<>();
        String name = target.getName();
        if (!name.contains("$")) {
            layoutsIn(sources.get(name.replace('.', '/') + ".java"), SET_CONTENT_VIEW, layouts);
        }
        // A nested holder is created in its own file; a top-level one anywhere.
        Pattern created = Pattern.compile("new\\s+" + target.getSimpleName() + "\\s*\\(\\s*LayoutInflater[^;]*?" + LAYOUT_REF.pattern());
        // A match runs from new, the simple name and a parenthesis opening on LayoutInflater, to
        // the first layout reference before a semicolon. E.g. new
        // Row(LayoutInflater.from(c).inflate(R.layout.item_row, p, false)) gives item_row.
        for (String text : name.contains("$") ? java.util.Collections.singleton(sources.get(name.substring(0, name.indexOf('$')).replace('.', '/') + ".java"))
                : sources.values()) {
            // The null check covers an outer class with no source file; the contains test skips
            // files that never name the class.
            if (text != null && text.contains(target.getSimpleName() + "(")) {
                layoutsIn(text, created, layouts);
            }
        }
        return layouts;
    }

    /** Binds the views of the layout to a screen; the fault, or null. */
    private static String bind(Constructor<?> binding, Object screen, View layout) throws ReflectiveOperationException {
        try {
            binding.newInstance(screen, layout);
            return null;
        } catch (java.lang.reflect.InvocationTargetException e) {
            // An exception thrown inside the binding arrives wrapped and becomes the fault text;
            // other reflection failures end the test.
            return rootCause(e);
        }
    }

    private static void layoutsIn(String text, Pattern pattern, Set<String> into) {
        if (text != null) {
            Matcher m = pattern.matcher(text);
            while (m.find()) {
                // The last group is the layout name in every pattern passed here; the set drops
                // repeats and keeps first-seen order.
                into.add(m.group(m.groupCount()));
            }
        }
    }

    private static Set<String> layoutsIn(String text) {
        Set<String> layouts = new LinkedHashSet<>();
        layoutsIn(text, LAYOUT_REF, layouts);
        return layouts;
    }

    private static Map<String, String> readSources(Path root) throws IOException {
        Map<String, String> sources = new HashMap<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".java"))::iterator) {
                sources.put(root.relativize(p).toString().replace(File.separatorChar, '/'),
                        new String(Files.readAllBytes(p), StandardCharsets.UTF_8));
            }
        }
        return sources;
    }

    private static String rootCause(Throwable e) {
        Throwable cause = e;
        while (cause.getCause() != null) {
            cause = cause.getCause();
        }
        // The deepest cause's class and message, so a layout error reports its own reason rather
        // than the inflater's wrapper.
        return cause.toString();
    }

    /** A screen without running its constructor: the binding only stores views in its fields. */
    private static java.util.function.Function<Class<?>, Object> allocator() throws ReflectiveOperationException {
        // allocateInstance makes an object with every field at its default and runs no
        // constructor, so screens that need a context or arguments can still be bound.
        Class<?> type = Class.forName("sun.misc.Unsafe");
        Field field = type.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Object unsafe = field.get(null);
        java.lang.reflect.Method allocate = type.getMethod("allocateInstance", Class.class);
        return c -> {
            try {
                return allocate.invoke(unsafe, c);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        };
    }
}
