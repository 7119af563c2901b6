/*
 * Holds a fixed set of help questions and answers as one shared static list, built once when the
 * class is first initialised. Each entry is a QuestionAnswer pairing a question with its answer
 * text. The class declares no instance members and, being abstract, is used only through its
 * static field.
 */
package app.changelog;

import collections.CollectionsUtil;
import java.util.List;

public abstract class HelpFaq {

    /**
     * The list is raw-typed, so readers must cast each element to QuestionAnswer themselves. It is
     * filled from an array literal passed to CollectionsUtil.listOf, and nothing else builds it,
     * so adding, removing or reordering entries means editing this array.
     */
    public static final List questions = CollectionsUtil.listOf(new QuestionAnswer[]{
            new QuestionAnswer("How to I make videos?",
            "Videos in One Lab use a very similar key frame system as in the older Lab apps.\nA video is created by interpolating between a list of key frames.\nKey frames are chosen from the pool of bookmarked images. Bookmarks can be created by pressing the bookmark button on the top action bar.\nFor best results, key frames should be compatible, meaning they should use the same source image and have the same effects applied in the same order."),
            new QuestionAnswer("Can I sell art I made with the app?", "Yes, you retain all rights to images you process with the app, including for commercial purposes."),
            new QuestionAnswer("How can I set an effect's parameter to a precise value?", "If you want to set for instance Intensity to 12.34 exactly, long press on the Intensity slider until a keyboard appears and enter the value on the keyboard."),
            new QuestionAnswer("How can I open a picture from my gallery?", "Press the '+ Load\" icon on the bottom tool bar."),
            new QuestionAnswer("Where did presets go?", "Presets as they existed in previous Lab are currently split into 3 groups: Style, Art and Wonder. \nThere is also a concept of effect 'Quick Looks' which are sets of parameters for a given effect. \nYou can also create your own custom multi-effect combinations by clicking the star button in the top toolbar."),
            new QuestionAnswer("The old Lab apps had a lot more parameters. What happened?", "In most cases (but there are some exceptions), effects in One Lab have more parameters than in the old Lab apps. They have however been put in groups. \nWhat you see by default is the 'main' parameters group. If you click on the button to the left of the parameters, you can change groups.\nUse the 'all' group to get everything like it was before. Eventually, there will probably be a setting to default to 'all' rather than 'main'"),
            new QuestionAnswer("A lot of effects are missing an angle/rotate parameter. What happened?", "Rotations are currently integrated in the various transform parameters (four arrow icons, usually at the end of the parameter list).\nTo access them, tap the transform button until it expands, and select the rotation parameter.\nYou'll also have access to X, Y translation parameters as well as scaling.\nI'm currently considering having a directly accessible rotation parameter for effects where it is a key parameter.")
    });

}
