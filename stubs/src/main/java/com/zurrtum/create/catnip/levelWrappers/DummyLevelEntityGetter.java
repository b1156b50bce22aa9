package com.zurrtum.create.catnip.levelWrappers;

/** Stand-in for Create's entity getter of a level that holds no entities. */
public class DummyLevelEntityGetter {
}
