/*
 * Drawable resource IDs named by the home screens, as static fields in the style of ResourceIds.
 */
package res;

import main.R;

/**
 * The class is abstract and has only static members, so it is used by name and never created. Each
 * field is a plain int, set from the drawable of the same name in R.drawable when the class is
 * first loaded. Because the names match, a caller can swap R.drawable.x for AppDrawables.x one for
 * one.
 */
public abstract class AppDrawables {

    /**
     * The fields run in alphabetical order of their names. That groups them by their prefix: home,
     * practice, subject four, subject one, subject three, subject two, then tip. A new field goes
     * in by name within its group.
     */
    public static int jkmnbk_home_random = R.drawable.jkmnbk_home_random;

    public static int jkmnbk_home_smart = R.drawable.jkmnbk_home_smart;

    public static int jkmnbk_practice_exam = R.drawable.jkmnbk_practice_exam;

    public static int jkmnbk_practice_random = R.drawable.jkmnbk_practice_random;

    public static int jkmnbk_practice_reset = R.drawable.jkmnbk_practice_reset;

    public static int jkmnbk_practice_type = R.drawable.jkmnbk_practice_type;

    public static int jkmnbk_subject_four_hero = R.drawable.jkmnbk_subject_four_hero;

    public static int jkmnbk_subject_one_hero = R.drawable.jkmnbk_subject_one_hero;

    /**
     * These are the subject three fields. BlocksTest builds its header theme from
     * subject_three_hero and its four cards from start, overtake, uturn and meet.
     */
    public static int jkmnbk_subject_three_cross_left = R.drawable.jkmnbk_subject_three_cross_left;

    public static int jkmnbk_subject_three_cross_right = R.drawable.jkmnbk_subject_three_cross_right;

    public static int jkmnbk_subject_three_cross_straight = R.drawable.jkmnbk_subject_three_cross_straight;

    public static int jkmnbk_subject_three_crosswalk = R.drawable.jkmnbk_subject_three_crosswalk;

    public static int jkmnbk_subject_three_gear = R.drawable.jkmnbk_subject_three_gear;

    public static int jkmnbk_subject_three_hero = R.drawable.jkmnbk_subject_three_hero;

    public static int jkmnbk_subject_three_lane = R.drawable.jkmnbk_subject_three_lane;

    public static int jkmnbk_subject_three_meet = R.drawable.jkmnbk_subject_three_meet;

    public static int jkmnbk_subject_three_overtake = R.drawable.jkmnbk_subject_three_overtake;

    public static int jkmnbk_subject_three_park = R.drawable.jkmnbk_subject_three_park;

    public static int jkmnbk_subject_three_prepare = R.drawable.jkmnbk_subject_three_prepare;

    public static int jkmnbk_subject_three_start = R.drawable.jkmnbk_subject_three_start;

    public static int jkmnbk_subject_three_steps = R.drawable.jkmnbk_subject_three_steps;

    public static int jkmnbk_subject_three_straight = R.drawable.jkmnbk_subject_three_straight;

    public static int jkmnbk_subject_three_uturn = R.drawable.jkmnbk_subject_three_uturn;

    /**
     * Besides its hero, subject two has five more images: curve, reverse, right_angle, side and
     * slope.
     */
    public static int jkmnbk_subject_two_curve = R.drawable.jkmnbk_subject_two_curve;

    public static int jkmnbk_subject_two_hero = R.drawable.jkmnbk_subject_two_hero;

    public static int jkmnbk_subject_two_reverse = R.drawable.jkmnbk_subject_two_reverse;

    public static int jkmnbk_subject_two_right_angle = R.drawable.jkmnbk_subject_two_right_angle;

    public static int jkmnbk_subject_two_side = R.drawable.jkmnbk_subject_two_side;

    public static int jkmnbk_subject_two_slope = R.drawable.jkmnbk_subject_two_slope;

    /**
     * The tip images come last. BlocksTest shows tip_rules beside the memorization tip in its
     * notes row.
     */
    public static int jkmnbk_tip_gesture = R.drawable.jkmnbk_tip_gesture;

    public static int jkmnbk_tip_lights = R.drawable.jkmnbk_tip_lights;

    public static int jkmnbk_tip_points = R.drawable.jkmnbk_tip_points;

    public static int jkmnbk_tip_rules = R.drawable.jkmnbk_tip_rules;

    public static int jkmnbk_tip_speed = R.drawable.jkmnbk_tip_speed;

}
