package unnamed;

public enum RingtoneType {

    /**
     * Each constant carries the string resource used as its label.
     */
    CONTACT(Messages.contact), DEFAULT(Messages.ringtone), ALARM(Messages.alarm), NOTIFICATION(Messages.notification);

    public final int stringRes;

    RingtoneType(int stringRes) {
        this.stringRes = stringRes;
    }

}
