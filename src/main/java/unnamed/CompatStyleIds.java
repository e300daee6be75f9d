/*
 * Holds integer identifiers for notification text appearances, notification action widget styles
 * and a coordinator layout style, as public static fields that can be reassigned.
 */
package unnamed;

/**
 * Abstract and made only of static fields, so the values are read through the class name.
 */
public abstract class CompatStyleIds {
	public static int TextAppearance_Compat_Notification = 2132017617;
	public static int TextAppearance_Compat_Notification_Info =  2132017618;
	public static int TextAppearance_Compat_Notification_Line2 = 2132017620;
	public static int TextAppearance_Compat_Notification_Time = 2132017623;
	public static int TextAppearance_Compat_Notification_Title = 2132017625;
	public static int Widget_Compat_NotificationActionContainer = 2132017986;
	public static int Widget_Compat_NotificationActionText = 2132017987;
	public static int Widget_Support_CoordinatorLayout = 2132018296;
}
