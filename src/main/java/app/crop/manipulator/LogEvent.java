/*
 * Turns a fixed integer code into a log message or a small value on request. The public constants
 * cover most codes, and other codes can be made with the public constructor. Every object is
 * immutable: its kind alone picks the branch in both get and describe. get() sends most codes to
 * describe(), which builds the text each time it is called. A few codes return a value instead: a
 * flag, the current time, a fresh set, a debug record or a word list. The word lists come from
 * getWordList.
 */
package app.crop.manipulator;

import android.opengl.GLES20;

import app.render.TextureDebugInfo;
import app.ui2.AbstractLogMessage;

import callback.ActionCallback;

import collections.CollectionUtils;
import collections.CollectionUtils2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import app.regex.StringSplitter;

public final class LogEvent extends AbstractLogMessage implements ActionCallback {
    /**
     * Each constant's argument is the kind code that both switches test. Codes 7, 8 and 9 have no
     * constant here, but get and describe still handle them.
     */
    public static final LogEvent ADORABLE_WORDS = new LogEvent(24);
    public static final LogEvent BLOCKING_INCOMPLETE = new LogEvent(3);
    public static final LogEvent BLOCKING_LAUNCH = new LogEvent(4);
    public static final LogEvent DELAY_EXPIRED = new LogEvent(26);
    public static final LogEvent EXTRACT_DONE = new LogEvent(27);
    public static final LogEvent EXTRACT_TASK = new LogEvent(28);
    public static final LogEvent FALSE_FLAG = new LogEvent(16);
    public static final LogEvent FLING_LAUNCHED = new LogEvent(18);
    public static final LogEvent FLING_TRANSLATE = new LogEvent(17);
    public static final LogEvent FRAME_EXTRACT_FAILED = new LogEvent(29);
    public static final LogEvent GLOBE_WORDS = new LogEvent(25);
    public static final LogEvent GL_ERROR = new LogEvent(5);
    public static final LogEvent LONG_PRESS = new LogEvent(15);
    public static final LogEvent ON_DOWN = new LogEvent(19);
    public static final LogEvent POP = new LogEvent(23);
    public static final LogEvent POSSIBLE_FLING = new LogEvent(20);
    public static final LogEvent PROGRAM_ERROR = new LogEvent(6);
    public static final LogEvent RELEASE_GL = new LogEvent(21);
    public static final LogEvent SET_CENTER_RADIUS = new LogEvent(2);
    public static final LogEvent TEXTURES_CLEARED = new LogEvent(10);
    public static final LogEvent TEXTURE_MEM_EXCEPTION = new LogEvent(13);
    public static final LogEvent TEXTURE_MEM_GL_ERROR = new LogEvent(11);
    public static final LogEvent TEXTURE_MEM_OOM = new LogEvent(12);
    public static final LogEvent TIME_MILLIS = new LogEvent(22);
    public static final LogEvent TOUCH_DOWN = new LogEvent(0);
    public static final LogEvent TRANSFORM = new LogEvent(1);
    public static final LogEvent TRUE_FLAG = new LogEvent(14);
    /**
     * Set once in the constructor and never changed, so each instance always answers the same way.
     */
    public final int kind;

    /**
     * Any int is accepted. A code with no case gets the default branch of get and of describe.
     */
    public LogEvent(int i) {
        super(0);
        this.kind = i;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return describe();
            case 1:
                return describe();
            case 2:
                return describe();
            case 3:
                return describe();
            case 4:
                return describe();
            case 5:
                return describe();
            case 6:
                return describe();
            case 7:
                // Each call returns a new, empty, separate set, so callers never share it.
                return new LinkedHashSet();
            case 8:
                // The nanoTime stamp is taken when get is called, not when the LogEvent was
                // constructed.
                return new TextureDebugInfo(System.nanoTime());
            case 9:
                return describe();
            case 10:
                return describe();
            case 11:
                return describe();
            case 12:
                return describe();
            case 13:
                return describe();
            case 14:
                // Codes 14 and 16 return the shared Boolean constants, not new objects.
                return Boolean.TRUE;
            case 15:
                return describe();
            case 16:
                return Boolean.FALSE;
            case 17:
                return describe();
            case 18:
                return describe();
            case 19:
                return describe();
            case 20:
                return describe();
            case 21:
                return describe();
            case 22:
                // Boxed wall-clock milliseconds read at the moment of the call.
                return Long.valueOf(System.currentTimeMillis());
            case 23:
                return describe();
            case 24:
                // Codes 24 and 25 both call getWordList. The string is split, lowercased and
                // de-duplicated again on every call.
                return getWordList();
            case 25:
                return getWordList();
            case 26:
                return describe();
            case 27:
                return describe();
            case 28:
                return describe();
            default:
                // Any code that get has no case for returns the Class object, not a string.
                return Object.class;
        }
    }

    public final String describe() {
        // Every code with no case of its own, for example 7, 8 or 29, falls through to the default
        // text.
        switch (this.kind) {
            case 0:
                return "* entering onTouchDown ";
            case 1:
                return "+ onTransform";
            case 2:
                return "+ set new center + radius";
            case 3:
                return "scheduleBlocking did not complete!";
            case 4:
                return "%%% scheduleBlocking in launch before call to runnable";
            case 5:
                // glGetError reads and clears the GL error flag at the moment describe runs, so it
                // must run on a thread with a current GL context. The number shown is the error
                // pending then, not at the time the event was logged.
                return "Got GL error: " + GLES20.glGetError();
            case 6:
                return "~~ Error creating program";
            case 9:
                return "handles -----------------";
            case 10:
                return "Textures cleared!";
            case 11:
                // Like code 5, the error code here is read when the message is built, and reading
                // it clears it.
                return "estimateTextureMem stop on GL error " + GLES20.glGetError();
            case 12:
                return "estimateTextureMem stop on OOM";
            case 13:
                return "estimateTextureMem stop on exception";
            case 15:
                return "Gesture: Long Press! Edit";
            case 17:
                return "fling translate!";
            case 18:
                return "fling launched";
            case 19:
                return "onDown";
            case 20:
                return "Possible transform fling!";
            case 21:
                return "releaseGL";
            case 23:
                return "pop";
            case 26:
                // The time in the text is taken when describe runs.
                return "Delay expired at " + System.currentTimeMillis() + ", running thunk";
            case 27:
                return "Done extracting!";
            default:
                return "Failed to extract frames";
        }
    }

    // Splits the word list, lowercases each word and drops duplicates.
    public final List getWordList() {
        String words;
        // The only separator is the semicolon. Spaces are not trimmed, so the lists must contain
        // none.
        char[] cArr = new char[]{';'};
        switch (this.kind) {
            // Only code 24 gets this adjective list. Every other code, including 25, gets the noun
            // list in the default branch.
            case 24:
                words = "Adorable;Amusing;Bouncy;Charming;Cheerful;Colorful;Comical;Cozy;Crazy;Cuddly;Cute;Dazzling;Delightful;Dreamy;Enchanting;Entertaining;Exciting;Exotic;Fabulous;Fancy;Fantastic;Fluffy;Fluttery;Funny;Furry;Gentle;Glittery;Happy;Hilarious;Humorous;Jazzy;Joyful;Jumpy;Lively;Lovely;Magical;Merry;Mischievous;Mystical;Neat;Nutty;Playful;Precious;Quirky;Radiant;Silly;Snuggly;Sparkling;Spunky;Sunny;Sweet;Tasty;Ticklish;Twinkling;Vibrant;Wacky;Whimsical;Wild;Zany;Zesty;Bubbly;Boisterous;Effervescent;Frisky;Jovial;Luminous;Mirthful;Peppy;Perky;Sprightly;Zippy;Animated;Capricious;Cheery;Chipper;Curious;Daring;Dashing;Energetic;Excitable;Flirtatious;Giggly;Groovy;Impish;Jaunty;Jocular;Kinetic;Lively;Madcap;Mischievous;Optimistic;Outgoing;Passionate;Perky;Playful;Quaint;Rollicking;Rowdy;Sassy;Scintillating;Spry;Spunky;Waggish;Whirlwind;Witty;Aglow;Amazing;Ambrosial;Angelic;Beatific;Blissful;Bright;Brilliant;Buoyant;Celestial;Cherubic;Divine;Edenic;Effulgent;Electrifying;Euphoric;Exhilarating;Extraordinary;Gladsome;Gleeful;Heavenly;Incandescent;Invigorating;Joyous;Luminous;Majestic;Marvelous;Nirvanic;Paradisiacal;Pleasurable;Radiant;Rapturous;Serene;Shimmering;Splendid";
                break;
            default:
                words = "globe;puddle;sea;lake;sky;cup;grail;plate;square;diamond;feather;fungus;oval;opal;curve;flow;flask;gem;stem;outcrop;clay;frosting;Bubble;Rainbow;Unicorn;Galaxy;Star;Cloud;Moon;Flower;Sunflower;Butterfly;Dragonfly;Ladybug;Caterpillar;Rainbowfish;Seahorse;Octopus;Jellyfish;Mermaid;Fairy;Pixie;Sprite;Gnome;Dwarf;Elf;Dragon;Phoenix;Pegasus;Griffin;Chimera;Hippogriff;Kraken;Sasquatch;Yeti;Bigfoot;Troll;Ogre;Witch;Wizard;Sorcerer;Enchantment;Charm;Spell;Magic;Mystery;Adventure;Treasure;Quest;Puzzle;Riddle;Maze;Labyrinth;Secret;Key;Door;Window;Mirror;Crystal;Gemstone;Diamond;Emerald;Sapphire;Ruby;Topaz;Opal;Amethyst;Pearl;Pirate;Ship;Captain;Mermaid;Gold;Silver;Bronze;Copper;Iron;Steel;Tin;Nickel;Brass;Bamboo;Maple;Oak;Pine;Cherry;Lotus;Rose;Daisy;Daffodil;Tulip;Iris;Lavender;Forest;Jungle;Safari;Canyon;Mountain;Volcano;Island;Beach;Ocean;Sea;River;Waterfall;Lake;Pond;Snowflake;Snowman;Winter;Santa;Reindeer;Sleigh;Christmas;Gingerbread;Candy;Cupcake;Donut;Icecream;Chocolate;Marshmallow;Popcorn;Cotton;Lemonade;Cake;Pie;Cookie;Brownie;Muffin;Pancake;Waffle;Caramel;Honey;Peanut;Almond;Walnut;Pecan;Coconut;Banana;Apple;Orange;Lemon;Lime;Grape;Kiwi;Cherry;Pineapple;Watermelon;Raspberry;Blueberry;Strawberry;Mango;Papaya;Peach;Plum;Apricot;Grapefruit;Fig;Passionfruit;Guava;Avocado;Tomato;Cucumber;Carrot;Broccoli;Cauliflower";
                break;
        }
        Iterable split = StringSplitter.split(words, cArr);
        // The capacity is only a starting size. The list still grows if the split yields more
        // words.
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(split));
        for (String str : (Iterable<String>) split) {
            String lowerCase = str.toLowerCase(Locale.ROOT);
            arrayList.add(lowerCase);
        }
        // Lowercasing happens before the duplicates are removed, so entries that differ only in
        // case collapse. In the noun list "sea" and "Sea", and "opal" and "Opal", each become one
        // entry. Exact repeats such as "Lively" in the adjective list are dropped too.
        return CollectionUtils2.toList(CollectionUtils2.distinct(arrayList));
    }
}
