package greenfoot.junitUtils.jupiter.runner;

import greenfoot.junitUtils.runner.JUnit5Runner;

/**
 * A Junit5 extension that can be used to prepare the scenario for testing using the jUnit5 testing
 * tool.
 *
 */
public class GreenfootRunner extends JUnit5Runner {
}
