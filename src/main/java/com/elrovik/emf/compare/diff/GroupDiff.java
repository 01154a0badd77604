package com.elrovik.emf.compare.diff;

/**
 * Class 27 of the diff model: differences that hold others.
 */
public interface GroupDiff extends DiffNode {
}

/**
 * GroupDiffA is class 28, the root Result's class; GroupDiffB and GroupDiffC extend it.
 */
interface GroupDiffA extends GroupDiff {
}

interface GroupDiffB extends GroupDiffA {
}

interface GroupDiffC extends GroupDiffA {
}
