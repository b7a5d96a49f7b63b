package greenfoot.guifx;

import javafx.stage.Stage;

import threadchecker.OnThread;
import threadchecker.Tag;

/**
 * The main window of the IDE, in which the scenario and its class diagram are shown.
 */
@OnThread(Tag.FXPlatform)
public class GreenfootStage extends Stage
{
}
