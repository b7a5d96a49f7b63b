package greenfoot.guifx;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;

/**
 * Runs test code on the FX thread of a toolkit started once for all tests.
 */
public class FxThread
{
    /**
     * An action on the FX thread that may fail.
     */
    public interface Action
    {
        void run() throws Exception;
    }

    /**
     * Runs the action on the FX thread and waits for it, passing on what it throws.
     */
    public static void run(Action action) throws Throwable
    {
        try
        {
            Platform.startup(() -> Platform.setImplicitExit(false));
        }
        catch (IllegalStateException alreadyStarted)
        {
        }
        CompletableFuture<Void> done = new CompletableFuture<>();
        Platform.runLater(() -> {
            try
            {
                action.run();
                done.complete(null);
            }
            catch (Throwable t)
            {
                done.completeExceptionally(t);
            }
        });
        try
        {
            done.get(20, TimeUnit.SECONDS);
        }
        catch (ExecutionException e)
        {
            throw e.getCause();
        }
    }
}
